/*
 * Pointer-input block that waits for drag gestures and sends each drag event to a DragStateUpdater
 * built over the two offset states. Both states are handed over as they are, so any change the
 * updater makes is visible to whoever reads them.
 */
package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

internal class DetectDragGesturesBlock(
    private val offsetState: MutableState<Offset>,
    private val dragOffsetState: MutableState<Offset>
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(p1: PointerInputScope) {
        p1.detectDragGestures(onDrag = DragStateUpdater(offsetState, dragOffsetState, 1))
    }
}
