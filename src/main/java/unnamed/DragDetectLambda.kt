/*
 * Suspend pointer-input block that runs Compose drag detection with a drag handler built from the
 * captured offset and drag states.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

// Pointer input handler that forwards drag events to the captured states.
class DragDetectLambda(
    val offsetState: MutableState<Offset>,
    val dragState: MutableState<*>,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        val onDrag = DragGestureLambda3(offsetState, dragState, 0)
        // Only onDrag is supplied, so drag start, end and cancel fall back to the library's empty
        // defaults.
        scope.detectDragGestures(onDrag = onDrag as (PointerInputChange, Offset) -> Unit)
    }
}
