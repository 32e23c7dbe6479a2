/*
 * Starts three coroutines in one scope for text field selection: touch-mode detection, press-down
 * handling and drag handling, all sharing the selection state.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

suspend fun SelectionLaunchScopeLambda(
    scope: CoroutineScope,
    selectionState: TextFieldSelectionState,
    receiver: PointerInputScope,
    enabled: Boolean
): Job {
    // UNDISPATCHED runs each body at once, up to its first suspension, so all three are active
    // before this returns.
    scope.launch(start = CoroutineStart.UNDISPATCHED) {
        TouchModeDetector(selectionState, receiver)
    }
    scope.launch(start = CoroutineStart.UNDISPATCHED) {
        TextSelectionPressDownLambda(selectionState, receiver, enabled)
    }
    // Only the drag job is returned; the other two are cancelled only through the scope.
    return scope.launch(start = CoroutineStart.UNDISPATCHED) {
        SelectionDragLambda2(selectionState, receiver, enabled)
    }
}
