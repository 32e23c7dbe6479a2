/*
 * Runs the selection state's cursor-handle drag detection inside the given pointer input scope.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun detectCursorHandleDrag(state: TextFieldSelectionState, scope: PointerInputScope) {
    state.detectCursorHandleDragGestures(scope)
}
