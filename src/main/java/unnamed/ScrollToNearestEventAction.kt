package unnamed

import androidx.compose.foundation.lazy.LazyListState
import com.pelrafen.an3.model.AlarmEvent
import kotlinx.coroutines.CoroutineScope
import kotlin.math.abs

/**
 * spanCount must be positive, or the row division throws ArithmeticException.
 */
class ScrollToNearestEventAction(
    val targetDateUtc: Long,
    val listState: LazyListState,
    val events: List<AlarmEvent>,
    val spanCount: Int // Number of items per row (2 for two columns)
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A target of 0 means there is no target, so nothing scrolls.
        if (targetDateUtc == 0L) {
            return
        }

        // Get the indices of the visible items in the list, skipping the first one
        val firstVisibleItemIndices = listState.layoutInfo.visibleItemsInfo
            .drop(1)
            .map { it.index }

        // Calculate all event indices for the visible rows considering the span count
        val visibleItemIndices = firstVisibleItemIndices.flatMap { index ->
            val firstItemIndexInRow = index * spanCount
            (firstItemIndexInRow until firstItemIndexInRow + spanCount).toList()
        }

        // Picks the event with the smallest absolute time difference. Ties go to the lowest index,
        // and an empty list gives -1.
        val nearestIndex = events.indices.minByOrNull { index ->
            abs(events[index].dateUtc - targetDateUtc)
        } ?: -1

        // Check if the exact target event is visible
        val visibleIndex = visibleItemIndices.firstOrNull { index ->
            events.getOrNull(index)?.dateUtc == targetDateUtc
        } ?: -1

        // Row r holds events r*spanCount up to r*spanCount+spanCount-1. With spanCount 2, event 7
        // scrolls to row 3. An exact visible match wins over the nearest event.
        when {
            visibleIndex >= 0 -> {
                // The event is visible, animate scrolling to its row
                listState.animateScrollToItem(visibleIndex / spanCount)
            }

            nearestIndex >= 0 && nearestIndex < events.size -> {
                // Find the nearest event and scroll to its row
                listState.animateScrollToItem(nearestIndex / spanCount)
            }

            else -> {
                // Target event not found
            }
        }
    }
}
