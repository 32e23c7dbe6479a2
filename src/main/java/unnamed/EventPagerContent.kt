/*
 * Renders one pager page as a padded detail view of the alarm event at that page's index. It
 * passes the navigation flag and the action callback straight through and ignores dismiss
 * requests.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an4.ui.event.Action
import com.pelrafen.an4.ui.event.EventDetailView
import com.pelrafen.an4.ui.utils.theme.Margin

import kotlinx.coroutines.CoroutineScope

internal class EventPagerContent(
    private val events: List<AlarmEvent>,
    private val showDetails: Boolean,
    private val onAction: (Action) -> Boolean,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
) {

    @Composable
    fun PagerScope.Content(page: Int) {
        // The page number indexes events directly, so the pager's page count must not exceed
        // events.size, or this throws IndexOutOfBoundsException.
        EventDetailView(
            modifier = Modifier.padding(Margin.m),
            event = events[page],
            showNavigation = showDetails,
            onAction = onAction,
            onDismiss = {},
        )
    }
}
