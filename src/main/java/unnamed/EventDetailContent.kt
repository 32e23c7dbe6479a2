/*
 * Shows a horizontally swipeable pager with one page per alarm event, followed by a spacer. When
 * there is more than one page, a centered page indicator appears under the spacer. Each page is
 * drawn by an EventPagerContent built from the events, the enabled flag, the action callback, the
 * scope and the shared pager state, and its Content receives the page index.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an4.ui.event.Action
import com.pelrafen.an4.ui.utils.PagerIndicator2
import com.pelrafen.an4.ui.utils.theme.Margin
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ColumnScope.EventDetailContent(
    pageState: State<Int>,
    events: List<AlarmEvent>,
    enabled: Boolean,
    onSelect: (Action) -> Boolean,
    scope: CoroutineScope
) {
    // The initial page is read from pageState only when the pager state is first created, so later
    // changes to pageState do not move the pager. With 3 events the pages are 0 to 2.
    val pager = rememberPagerState(initialPage = pageState.value) { events.size }
    Column {
        HorizontalPager(state = pager) { page ->
            with(EventPagerContent(
                events = events,
                showDetails = enabled,
                onAction = onSelect,
                scope = scope,
                pagerState = pager,
            )) { Content(page) }
        }
        Spacer(modifier = Modifier.size(Margin.mx))
        // With one event or none, the indicator is hidden.
        if (pager.pageCount > 1) {
            PagerIndicator2(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                pagerState = pager
            )
        }
    }
}
