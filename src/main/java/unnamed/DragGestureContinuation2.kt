/*
 * Tracks one pointer's drag inside an awaiting pointer-event scope and hands each change to
 * onChange; invoke returns true when the drag ends normally and false when another detector
 * cancels it by consuming the change.
 */
package unnamed

import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Follows only the pointer given as pointerId. Other pointers are ignored.
 */
class DragGestureContinuation2(
    private val scope: AwaitPointerEventScope,
    private val pointerId: PointerId,
    private val onChange: (PointerInputChange) -> Unit
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean = scope.drag(pointerId = pointerId, onDrag = onChange)
}
