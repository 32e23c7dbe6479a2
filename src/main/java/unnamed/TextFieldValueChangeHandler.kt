/*
 * Handles a new value for a legacy text field: hides the handles when the text changed, clears
 * both preview highlights, passes the value to state.s and requests recomposition.
 */
package unnamed

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.functions.Function1

class TextFieldValueChangeHandler(
    private val state: LegacyTextFieldState,
) : Function1<TextFieldValue, Unit> {
    override operator fun invoke(it: TextFieldValue) {
        // A change to the selection alone keeps the handles, and a null untransformedText counts
        // as changed text.
        if (it.text != state.untransformedText?.text) {
            state.handleState = HandleState.None
        }
        state.selectionPreviewHighlightRange = TextRange.Zero
        state.deletionPreviewHighlightRange = TextRange.Zero
        state.s.invoke(it)
        state.recomposeScope.invalidate()
    }
}
