/*
 * Jumps back one item without animation, clamped at index 0.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToPreviousItem(listState: LazyListState) {
    listState.scrollToItem((listState.firstVisibleItemIndex - 1).coerceAtLeast(0))
}
