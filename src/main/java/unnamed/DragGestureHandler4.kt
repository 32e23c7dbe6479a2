/*
 * Starts drag detection on the given pointer scope with GridDragHandler as the per-drag callback.
 * The six state holders are handed over by reference, so writes made during a drag land in the
 * caller's state.
 */
package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

class DragGestureHandler4(
    private val anchorState: MutableState<Any?>,
    private val anchorValue: MutableFloatState,
    private val sizeState: MutableState<Any?>,
    private val sizeValue: MutableFloatState,
    private val pageState: MutableState<Any?>,
    private val dragState: MutableState<Any?>
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        // Only onDrag is supplied, so start, end and cancel keep the detectDragGestures defaults.
        // The call keeps suspending while the gesture loop runs.
        scope.detectDragGestures(
            onDrag = GridDragHandler(
                anchorState,
                anchorValue,
                sizeState,
                sizeValue,
                pageState,
                dragState
            )
        )
    }
}
