/*
 * Scrolls a lazy list one item at a time, chosen by kind. Kinds 0 and 1 move forward or back
 * without checking, 2 moves forward only if it can, and any other kind moves back only if it can.
 * Each scroll is launched in scope, so invoke returns before it ends.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LazyScrollActions(
    private val listState: LazyListState,
    private val scope: CoroutineScope,
    private val kind: Int
) : () -> Any {

    /**
     * Same as the primary constructor, with the first two arguments swapped.
     */
    constructor(scope: CoroutineScope, listState: LazyListState, kind: Int) : this(listState, scope, kind)

    // Kinds 2 and 3 report whether a scroll was started.
    override operator fun invoke(): Any = when (kind) {
        0 -> {
            scope.launch { listState.animateScrollToItem(listState.firstVisibleItemIndex + 1) }
            Unit
        }
        1 -> {
            // If firstVisibleItemIndex is 0, the target of -1 is clamped to 0. The index is read
            // when the coroutine runs, not when invoke is called.
            scope.launch { listState.animateScrollToItem((listState.firstVisibleItemIndex - 1).coerceAtLeast(0)) }
            Unit
        }
        2 -> if (listState.canScrollForward) {
            scope.launch {
                listState.animateScrollToItem(listState.firstVisibleItemIndex + 1)
            }
            true
        } else {
            false
        }
        else -> if (listState.canScrollBackward) {
            scope.launch { listState.animateScrollToItem((listState.firstVisibleItemIndex - 1).coerceAtLeast(0)) }
            true
        } else {
            false
        }
    }
}
