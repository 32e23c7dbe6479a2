/*
 * Wraps the TextFieldState-based BasicTextField behind an internal name, forwarding all fifteen
 * parameters unchanged and adding no defaults, state or behavior of its own.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density

/**
 * Callers must pass every argument. The five nullable ones (inputTransformation,
 * keyboardActionHandler, onTextLayout, outputTransformation, decorator) may be null and reach
 * BasicTextField as null. onTextLayout runs with a Density receiver and gets a getter whose
 * TextLayoutResult can be null, so it must be checked before use. The expression body returns
 * whatever BasicTextField returns.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun BasicTextFieldContent2(
    state: TextFieldState,
    modifier: Modifier,
    enabled: Boolean,
    readOnly: Boolean,
    inputTransformation: InputTransformation?,
    textStyle: TextStyle,
    keyboardOptions: KeyboardOptions,
    keyboardActionHandler: KeyboardActionHandler?,
    lineLimits: TextFieldLineLimits,
    onTextLayout: (Density.(getResult: () -> TextLayoutResult?) -> Unit)?,
    interactionSource: MutableInteractionSource,
    cursorBrush: Brush,
    outputTransformation: OutputTransformation?,
    decorator: TextFieldDecorator?,
    scrollState: ScrollState,
) = BasicTextField(
    state = state,
    modifier = modifier,
    enabled = enabled,
    readOnly = readOnly,
    inputTransformation = inputTransformation,
    textStyle = textStyle,
    keyboardOptions = keyboardOptions,
    keyboardActionHandler = keyboardActionHandler,
    lineLimits = lineLimits,
    onTextLayout = onTextLayout,
    interactionSource = interactionSource,
    cursorBrush = cursorBrush,
    outputTransformation = outputTransformation,
    decorator = decorator,
    scrollState = scrollState,
)
