/*
 * Wraps a drag node so that a suspending call runs its drag-cancel processing.
 */
package unnamed

import androidx.compose.foundation.gestures.DragGestureNode

internal class DragCancelContinuation(
    val node: DragGestureNode,
) {
    suspend fun run() {
        node.processDragCancel()
    }
}
