/*
 * Starts press-down gesture detection on the pointer scope with two handlers that share one
 * TextFieldSelectionState. Only the first handler receives the enabled flag.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.detectPressDownGesture
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun textSelectionPressDown(
    pointerInputScope: PointerInputScope,
    textFieldSelectionState: TextFieldSelectionState,
    enabled: Boolean
) {
        pointerInputScope.detectPressDownGesture(
            SelectionPressDownHandler(textFieldSelectionState, enabled),
            SelectionTapHandler(textFieldSelectionState, 4)
        )
    }
