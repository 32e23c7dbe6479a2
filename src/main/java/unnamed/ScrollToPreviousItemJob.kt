/*
 * Animates a lazy list back by one item from the first visible index.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class ScrollToPreviousItemJob(
    private val listState: LazyListState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // At index 0 the target is -1, which animateScrollToItem rejects with
        // IllegalArgumentException, so the call does nothing.
        try {
            val targetIndex = listState.firstVisibleItemIndex - 1
            listState.animateScrollToItem(targetIndex)
        } catch (e: IllegalArgumentException) {
            // Already at the first item; nothing to scroll to
        }
    }
}
