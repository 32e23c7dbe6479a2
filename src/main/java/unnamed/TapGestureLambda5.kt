/*
 * Pointer input block that detects taps. Presses go to PressDragAction, built from the enabled
 * flag, the threshold and both pressed states. A completed tap goes to TapDragLambda, built from
 * the scope, the drag state, the dragging flag and 2. detectTapGestures suspends for as long as
 * pointer input is active, so both handlers are created once and shared by every gesture.
 */
package unnamed

import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class TapGestureLambda5(
    private val enabled: Boolean,
    private val threshold: Float,
    private val pressedState: MutableState<Boolean>,
    private val isPressed: State<Boolean>,
    private val scope: CoroutineScope,
    private val dragState: DraggableState,
    private val dragging: State<Boolean>,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(pointerScope: PointerInputScope) {
        pointerScope.detectTapGestures(
            onPress = PressDragAction(enabled, threshold, pressedState, isPressed),
            onTap = TapDragLambda(scope, dragState, dragging, 2),
        )
    }
}
