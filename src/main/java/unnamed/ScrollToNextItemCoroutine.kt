/*
 * Coroutine body that animates a lazy list one item past its first visible item.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class ScrollToNextItemCoroutine(
    private val state: LazyListState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // With item 4 first visible, this targets item 5; the index is not checked against the
            // list size here.
            state.animateScrollToItem(state.firstVisibleItemIndex + 1)
        } catch (e: IllegalArgumentException) {
            // a failed scroll is ignored
        }
    }
}
