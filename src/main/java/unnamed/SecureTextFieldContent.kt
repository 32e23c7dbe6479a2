/*
 * Renders a single-line password text field from stored settings by calling BasicTextField with
 * readOnly off and isPassword on. The passwordMode flag decides whether the controller's password
 * input transformation is chained after the caller's own. codepointTransformation is passed on
 * separately, so how shown characters look depends on what the caller supplies.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.SecureTextFieldController
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.internal.CodepointTransformation
import androidx.compose.foundation.text.then
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density

/**
 * textFieldState is shared with the caller, so typed edits land in that state and not in this
 * object.
 */
class SecureTextFieldContent(
    val textFieldState: TextFieldState,
    val modifier: Modifier,
    val enabled: Boolean,
    val passwordMode: Boolean,
    val inputTransformation: InputTransformation?,
    val secureController: SecureTextFieldController,
    val textStyle: TextStyle,
    val keyboardOptions: KeyboardOptions,
    val keyboardActionHandler: KeyboardActionHandler,
    val onTextLayout: (Density.(getResult: () -> TextLayoutResult?) -> Unit)?,
    val interactionSource: MutableInteractionSource,
    val cursorBrush: Brush,
    val codepointTransformation: CodepointTransformation,
    val decorator: TextFieldDecorator?
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        // Recomputed on each recomposition, so toggling passwordMode takes effect at the next one.
        val effectiveTransformation = if (passwordMode) {
            // The caller's transformation runs first and the controller's second, so the
            // controller sees the text after the caller has changed or rejected it.
            inputTransformation then secureController.passwordInputTransformation
        } else {
            // Without passwordMode only the caller's transformation applies, and it may be null,
            // meaning no transformation at all.
            inputTransformation
        }

        // Single-line limits and readOnly false are fixed here and cannot be set through the
        // constructor. enabled, styling, keyboard, cursor and decorator values pass through
        // unchanged.
        BasicTextField(
            state = textFieldState,
            modifier = modifier,
            enabled = enabled,
            readOnly = false,
            inputTransformation = effectiveTransformation,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            onKeyboardAction = keyboardActionHandler,
            lineLimits = TextFieldLineLimits.SingleLine,
            onTextLayout = onTextLayout,
            interactionSource = interactionSource,
            cursorBrush = cursorBrush,
            codepointTransformation = codepointTransformation,
            decorator = decorator,
            isPassword = true
        )
    }
}
