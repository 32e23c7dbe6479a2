/*
 * Writes the active pointer's id into the overscroll effect's g and its position into a, from the
 * first down until no pointer is pressed, then clears g.
 */
package unnamed

import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerEvent

// Follows the tracked pointer, or the next pressed one, until no pointer is pressed.
internal suspend fun AwaitPointerEventScope.trackPointer(overscrollEffect: AndroidEdgeEffectOverscrollEffect) {
    // requireUnconsumed = false lets a down that another handler already consumed still start
    // tracking.
    awaitFirstDown(requireUnconsumed = false).also { inputChange ->
        val pointerId = inputChange.id
        overscrollEffect.g = PointerId(pointerId.value)
        val position = inputChange.position
        overscrollEffect.a = Offset(position.x, position.y)
    }
    while (true) {
        val event: PointerEvent = awaitPointerEvent()
        val changes: List<PointerInputChange> = event.changes
        val pressedChanges: List<PointerInputChange> =
            changes.filter { it.pressed }

        // The tracked pointer wins while it stays pressed. Once it lifts, the first other pressed
        // pointer takes over: with pointers 1 and 2 down, lifting 1 moves tracking to 2.
        val currentChange: PointerInputChange? =
            pressedChanges.firstOrNull { it.id == overscrollEffect.g }
                ?: pressedChanges.firstOrNull()
        if (currentChange != null) {
            overscrollEffect.g = currentChange.id
            overscrollEffect.a = currentChange.position
        }
        val hasPointerUp = pressedChanges.isEmpty()
        if (hasPointerUp) {
            overscrollEffect.g = null
            break
        }
    }
}
