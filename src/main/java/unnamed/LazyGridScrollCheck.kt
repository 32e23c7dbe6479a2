/*
 * Callable that starts an animated scroll of a lazy grid in the given coroutine scope, but only if
 * the grid can still move that way. The scroll runs as a launched job, so invoke returns before it
 * finishes.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LazyGridScrollCheck(
    private val gridState: LazyGridState,
    private val scope: CoroutineScope,
    private val kind: Int,
) : () -> Boolean {

    // kind 0 scrolls forward, any other value scrolls backward; returns whether a scroll was started.
    override fun invoke(): Boolean {
        when (kind) {
            0 -> {
                // When the grid is already at its end, nothing is launched.
                if (!gridState.canScrollForward) return false
                scope.launch(block = LazyGridScrollForwardJob(gridState))
            }
            else -> {
                if (!gridState.canScrollBackward) return false
                scope.launch(block = GridScrollBackEffect(gridState))
            }
        }
        return true
    }
}
