/*
 * Handles an action on a legacy text field. It asks for focus only when the field lacks it, then
 * starts stylus handwriting through the input adapter for every keyboard type except Password and
 * NumberPassword.
 */
package unnamed

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.KeyboardType

// Focuses the field and starts stylus handwriting unless the field is a password field.
class TextFieldFocusAction(
    val state: LegacyTextFieldState,
    val focusRequester: FocusRequester,
    val imeOptions: ImeOptions,
    val inputAdapter: LegacyPlatformTextInputServiceAdapter,
) : () -> Boolean {

    override fun invoke(): Boolean {
        if (!state.hasFocus) {
            focusRequester.requestFocus()
        }
        if (
            imeOptions.keyboardType != KeyboardType.Password &&
            imeOptions.keyboardType != KeyboardType.NumberPassword
        ) {
            inputAdapter.startStylusHandwriting()
        }
        // Returns true whether or not handwriting started, so the action always counts as handled.
        return true
    }
}
