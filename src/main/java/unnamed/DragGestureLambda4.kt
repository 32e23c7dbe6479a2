/*
 * Pointer-input block that runs detectDragGestures on the given scope and sends each drag event to
 * a DragCallback built from the shared offset and dragging states.
 */
package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

class DragGestureLambda4(
    private val offsetState: MutableState<Offset>,
    private val draggingState: MutableState<Boolean>,
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectDragGestures(
            onDrag = DragCallback(offsetState, draggingState, 5)
        )
    }
}
