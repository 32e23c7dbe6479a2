package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an4.ui.event.eventDetailView
import com.pelrafen.an4.ui.utils.theme.Margin

import kotlinx.coroutines.CoroutineScope

internal class EventPagerContent(
    private val events: List<AlarmEvent>,
    private val showDetails: Boolean,
    private val onAction: (AlarmEvent) -> Unit,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
) {

    @Composable
    fun PagerScope.Content(page: Int) {
        eventDetailView(
            modifier = Modifier.padding(Margin.m),
            event = events[page],
            showExtraDetails = showDetails,
            onAction = onAction,
            scrollAction = remember(scope, pagerState) {
                PagerScrollAction(2, pagerState, scope)
            },
        )
    }
}
