/*
 * Detects taps in the given pointer scope and routes each tap to a handler built from the text
 * field's selection state.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun TextFieldTapGestureLambda(
    scope: PointerInputScope,
    selectionState: TextFieldSelectionState
) {
    scope.detectTapGestures(onTap = TextSelectionToolbarHandler(selectionState, 1))
}
