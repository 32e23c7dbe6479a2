/*
 * Runs one horizontal drag gesture inside a pointer-input block. It waits for a press, then waits
 * until horizontal movement passes touch slop, then streams drag deltas to onDrag until the
 * pointer lifts or the drag ends otherwise. The outcome is reported through onAccepted or
 * onRejected.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitHorizontalPointerSlopOrCancellation
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange

internal suspend fun AwaitPointerEventScope.AwaitHorizontalDragGesture(
    onTap: (Offset) -> Unit,
    onDrag: (PointerInputChange, Float) -> Unit,
    onAccepted: () -> Unit,
    onRejected: () -> Unit
) {
    val down: PointerInputChange = awaitFirstDown(requireUnconsumed = false)
    var currentHorizontalDrag = 0f
    // Returns null if the pointer goes up or the gesture is cancelled before slop is crossed; in
    // that case no callback runs.
    val pointerDragChange = awaitHorizontalPointerSlopOrCancellation(
        down.id,
        down.type
    ) { change: PointerInputChange, over: Float ->
        change.consume()
        // over is only the movement beyond the slop, so the first onDrag gets that excess, not the
        // full distance from the press.
        currentHorizontalDrag = over
    } ?: return

    // onTap receives the position where slop was crossed, not where the finger first went down.
    onTap(pointerDragChange.position)
    onDrag(pointerDragChange, currentHorizontalDrag)

    // horizontalDrag returns true when the drag completes normally and false when it is cancelled.
    val wasAccepted = horizontalDrag(pointerDragChange.id) {
        onDrag(it, it.positionChange().x)
    }

    if (wasAccepted) onAccepted()
    else onRejected()
}
