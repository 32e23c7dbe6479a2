/*
 * Reacts to focus changes of a legacy text field. It records the new focus on the shared state,
 * opens an input session only when the field is focused, enabled and editable, and ends it
 * otherwise. On gaining focus it launches a coroutine that brings the cursor into view; on losing
 * focus it clears the selection.
 */
package unnamed

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.endInputSession
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.startInputSession
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TextFieldFocusHandler(
    val state: LegacyTextFieldState,
    val enabled: Boolean,
    val readOnly: Boolean,
    val inputService: TextInputService,
    val textValue: TextFieldValue,
    val imeOptions: ImeOptions,
    val offsetMapping: OffsetMapping,
    val manager: TextFieldSelectionManager,
    val scope: CoroutineScope,
    val bringIntoViewRequester: BringIntoViewRequester
) : (FocusState) -> Unit {
    override operator fun invoke(focusState: FocusState) {
        // Repeated callbacks with unchanged focus do nothing, so a session is never started or
        // ended twice for the same focus.
        if (state.hasFocus != focusState.isFocused) {
            state.hasFocus = focusState.isFocused
            // A focused field that is disabled or read-only takes the else branch and ends the
            // session, so it takes no keyboard input.
            if (state.hasFocus && enabled && !readOnly) {
                startInputSession(inputService, state, textValue, imeOptions, offsetMapping)
            } else {
                endInputSession(state)
            }
            if (focusState.isFocused) {
                // Bring the cursor into view once a layout result is available
                state.layoutResult?.let {
                    // The cursor move runs in a coroutine in the given scope; if there is no
                    // layout result at this moment, nothing is scheduled for this focus change.
                    scope.launch {
                        bringCursorToViewAction(
                            bringIntoViewRequester,
                            textValue,
                            state,
                            it,
                            offsetMapping
                        ).invoke()
                    }
                }
            }
            // Deselection happens after the input session has already been ended above.
            if (!focusState.isFocused) {
                manager.deselect()
            }

        }

    }
}
