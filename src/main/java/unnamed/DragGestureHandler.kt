/*
 * Recognises one drag inside a pointer-input scope and reports its start, each movement and its
 * end through three callbacks. It waits for a press, then for movement past touch slop, then
 * follows the pointer with drag.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import com.fendetor.appyx.interactions.gesture.drag

class DragGestureHandler(
    private val onDragStart: (Offset) -> Unit,
    private val onDrag: (change: PointerInputChange, dragAmount: Offset) -> Unit,
    private val onDragEnd: () -> Unit
) {

    suspend fun AwaitPointerEventScope.handleDragGesture() {
        var change: PointerInputChange?
        val down = awaitFirstDown(requireUnconsumed = false)
        var overSlop = Offset.Zero

        // This repeats only while a change comes back unconsumed. A null result, meaning the
        // pointer lifted or was cancelled, ends the loop.
        do {
            change = awaitTouchSlopOrCancellation(down.id) { slopChange, over ->
                slopChange.consume()
                overSlop = over
            }
        } while (change?.isConsumed == false)

        // If the gesture ended before touch slop was passed, no callback runs.
        val dragStart = change ?: return
        onDragStart(dragStart.position)
        // The first onDrag gets only the distance beyond the slop, so the slop itself is never
        // reported as movement.
        onDrag(dragStart, overSlop)

        val res = drag(dragStart.id) { dragEntry ->
            onDrag(dragEntry, dragEntry.positionChange())
        }
        // onDragEnd runs only when drag returns true.
        if (res) {
            onDragEnd()
        }
    }
}
