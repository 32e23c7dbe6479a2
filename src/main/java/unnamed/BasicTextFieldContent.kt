/*
 * Wraps one BasicTextField call as a composable lambda, so the field can be passed around and
 * composed later. All seventeen constructor values are captured once and forwarded unchanged on
 * every composition, so changing any input means building a new instance. Visibility errors are
 * suppressed because the class refers to CodepointTransformation from the internal input package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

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
import androidx.compose.foundation.text.input.internal.CodepointTransformation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle

class BasicTextFieldContent(
    private val state: TextFieldState,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val inputTransformation: InputTransformation?,
    private val textStyle: TextStyle,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActionHandler: KeyboardActionHandler?,
    private val lineLimits: TextFieldLineLimits,
    private val decorator: Function2<Any?, Any?, Unit>,
    private val interactionSource: MutableInteractionSource,
    private val cursorBrush: Brush,
    private val codepointTransformation: CodepointTransformation?,
    private val outputTransformation: OutputTransformation?,
    private val textFieldDecorator: TextFieldDecorator?,
    private val scrollState: ScrollState,
    private val singleLine: Boolean,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Arguments are positional, so their order must match the BasicTextField overload being
        // called. Swapping two values of the same type here, such as enabled and readOnly, would
        // still compile but silently mix them up.
        BasicTextField(
            state,
            modifier,
            enabled,
            readOnly,
            inputTransformation,
            textStyle,
            keyboardOptions,
            keyboardActionHandler,
            lineLimits,
            decorator,
            interactionSource,
            cursorBrush,
            codepointTransformation,
            outputTransformation,
            textFieldDecorator,
            scrollState,
            singleLine,
        )
    }
}
