/*
 * Detects one vertical drag and reports it through its callbacks in a fixed order. Drag start gets
 * the position where touch slop was passed. The first drag call gets the overshoot past the slop,
 * and later calls get each move's delta. Confirm or cancel comes last.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitVerticalPointerSlopOrCancellation
import androidx.compose.foundation.gestures.verticalDrag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange

class VerticalDragDetector(
    private val onDragStart: (Offset) -> Unit,
    private val onDrag: (PointerInputChange, Float) -> Unit,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit
) {
    suspend fun AwaitPointerEventScope.detect() {

        // Wait for at least one pointer to press down
        val down: PointerInputChange = awaitFirstDown(requireUnconsumed = false)

        var dragDistance = 0f
        // Adds up how far the pointer went past the slop and consumes that change; the result is
        // null if the pointer lifts or is consumed elsewhere first, and then no callback fires.
        val drag = awaitVerticalPointerSlopOrCancellation(down.id, down.type) { change, over ->
            dragDistance += over
            change.consume()
        }
        if (drag != null) {
            onDragStart.invoke(drag.position)
            // Passing the overshoot here keeps the distance past the slop from being lost; later
            // calls report only each event's own y change.
            onDrag(drag, dragDistance)
            // true when the drag ended normally, false when it was cancelled
            val confirmed = verticalDrag(drag.id) { change ->
                onDrag(change, change.positionChange().y)
            }
            if (confirmed) {
                onConfirm()
            } else {
                onCancel()
            }
        }
    }
}
