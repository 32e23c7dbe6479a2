/*
 * Waits for a pointer to pass touch slop and sorts the outcome into Drag, Up or Cancel.
 * DragOffsetRecorder writes the slop offset into the shared LongRef, and the result check then
 * reads that ref.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import kotlin.jvm.internal.Ref

class AwaitDragGesture(
    private val touchSlop: Long,
    private val offsetRef: Ref.LongRef
) {
    // Restricted suspension: runs with the pointer event scope as its receiver
    suspend operator fun AwaitPointerEventScope.invoke(): DragResult {
        val offset = awaitTouchSlopOrCancellation(PointerId(touchSlop), DragOffsetRecorder(offsetRef))
        return when {
            // Drag needs both a non-null change from the slop wait and a specified offset in the
            // ref; a null return alone is not enough to decide between Up and Cancel.
            offset != null && Offset(offsetRef.element).isSpecified -> DragResult.Drag
            else -> with(currentEvent.changes.first()) {
                // Otherwise the first change of the current event decides: a release, even an
                // already consumed one, is consumed and reported as Up, and anything else is
                // Cancel.
                when (changedToUpIgnoreConsumed()) {
                    true -> {
                        consume()
                        DragResult.Up
                    }

                    else -> {
                        DragResult.Cancel
                    }
                }
            }
        }
    }
}
