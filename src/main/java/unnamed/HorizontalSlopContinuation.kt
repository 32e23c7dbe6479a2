/*
 * Holds the captured state of a horizontal drag-slop wait and runs it inside the pointer event
 * scope. The wait ends when the tracked pointer moves past the horizontal touch slop or the
 * gesture is cancelled.
 */
package unnamed

import androidx.compose.material.awaitHorizontalPointerSlopOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import kotlin.jvm.internal.Ref

class HorizontalSlopContinuation(
    var onSlop: (PointerInputChange, Float) -> Unit,
    var any: AwaitPointerEventScope,
    var chageId: Ref.LongRef,
    var awaitHorizontalPointerSlopOrCancellation: PointerInputChange,
    var offsetFromChanges: Float,
    var totalPositionChange: Float,
) {
    // Resumes the horizontal slop detection for the tracked pointer
    suspend fun run(): PointerInputChange? {
        // The PointerId is rebuilt from the raw long in chageId, and onSlop receives each change
        // that crosses the slop along with the distance beyond it.
        return any.awaitHorizontalPointerSlopOrCancellation(
            PointerId(chageId.element),
            PointerType.Unknown,
            { change: PointerInputChange, overSlop: Float ->
                onSlop(change, overSlop)
            }
        )
    }
}
