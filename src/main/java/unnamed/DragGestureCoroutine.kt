package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

// Pointer input block that feeds drag events into the two states.
internal fun dragGestureInput(
    first: MutableState<*>,
    second: MutableState<*>
): suspend PointerInputScope.() -> Unit = {
    detectDragGestures(onDrag = StateDragCallback(first, second, 2))
}
