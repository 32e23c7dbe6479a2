/*
 * Scroll action that moves the list straight to the item at index, shifted by scrollOffset pixels,
 * without animation, once it runs inside a scroll scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListState

// snapToItemIndexInternal is internal to the foundation module
class ScrollToItemIndex(
    private val listState: LazyListState,
    val index: Int,
    private val scrollOffset: Int,
) : suspend (ScrollScope) -> Unit {
    override suspend fun invoke(scope: ScrollScope) {
        listState.snapToItemIndexInternal(index, scrollOffset, true)
    }
}
