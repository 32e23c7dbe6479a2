/*
 * Runs the selection state's selection-handle drag detection in the given pointer scope and passes
 * isStartHandle through unchanged.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun detectSelectionHandleDrag(
    state: TextFieldSelectionState,
    scope: PointerInputScope,
    isStartHandle: Boolean,
) {
    state.detectSelectionHandleDragGestures(scope, isStartHandle)
}
