/*
 * Starts three gesture coroutines on the receiver scope for a text field's selection state and
 * pointer input: touch-mode detection, drag handling and tap handling.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TextSelectionGestures(
    private val selectionState: TextFieldSelectionState,
    private val pointerScope: PointerInputScope
) {
    /**
     * UNDISPATCHED runs each body at once up to its first suspension, so all three have started
     * before this returns. Only the tap job is returned, so cancelling it leaves the other two
     * running.
     */
    fun CoroutineScope.startGestures(): Job {
        launch(start = CoroutineStart.UNDISPATCHED) {
            TextFieldTouchModeDetector(selectionState, pointerScope)()
        }
        launch(start = CoroutineStart.UNDISPATCHED) {
            DragGestureHandler3(selectionState, pointerScope)()
        }
        return launch(start = CoroutineStart.UNDISPATCHED) {
            TextFieldTapGestureLambda(selectionState, pointerScope)()
        }
    }
}
