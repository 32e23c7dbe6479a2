/*
 * Runs Compose drag gesture detection on a pointer input scope and sends drag events to a
 * StateDragHandler built from four mutable states that hold the callbacks.
 */
package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.detectDragState(
    onDragStart: MutableState<(Offset) -> Unit>,
    onDrag: MutableState<(change: PointerInputChange, dragAmount: Offset) -> Unit>,
    onDragEnd: MutableState<() -> Unit>,
    onDragCancel: MutableState<() -> Unit>,
) {
    // Only onDrag is supplied, so detectDragGestures keeps its default start, end and cancel
    // callbacks. The four states and the value 1 all go to StateDragHandler.
    detectDragGestures(
        onDrag = StateDragHandler(onDragStart, onDrag, onDragEnd, onDragCancel, 1)
    )
}
