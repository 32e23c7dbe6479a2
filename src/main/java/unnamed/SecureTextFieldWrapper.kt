package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicSecureTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.TextObfuscationMode
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density

@Composable
fun SecureTextFieldWrapper(
    state: TextFieldState,
    modifier: Modifier,
    enabled: Boolean,
    inputTransformation: InputTransformation? = null,
    textStyle: TextStyle,
    keyboardOptions: KeyboardOptions,
    onKeyboardAction: KeyboardActionHandler? = null,
    onTextLayout: (Density.(getResult: () -> TextLayoutResult?) -> Unit)?,
    interactionSource: MutableInteractionSource,
    cursorBrush: Brush,
    textFieldDecorator: TextFieldDecorator?,
    textObfuscationMode: TextObfuscationMode,
    mask: Char
) {
    // Arguments are passed by position, so reordering them here changes which library parameter
    // receives each value; that matters when neighbouring parameters share a type.
    BasicSecureTextField(
        state,
        modifier,
        enabled,
        inputTransformation,
        textStyle,
        keyboardOptions,
        onKeyboardAction,
        onTextLayout,
        interactionSource,
        cursorBrush,
        textFieldDecorator,
        textObfuscationMode,
        mask
    )
}
