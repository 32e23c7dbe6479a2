/*
 * Draws a text field by passing stored settings into BasicTextField. The modifier gains error
 * semantics and a minimum size, and the cursor color comes from colors for the current error
 * state. TextFieldDecorationLambda receives the value, state and slot settings to draw around the
 * inner field; every other parameter is passed through unchanged.
 */
package unnamed

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.internal.Strings
import androidx.compose.material3.internal.defaultErrorSemantics
import androidx.compose.material3.internal.getString
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Every argument is a val fixed at construction, so showing an edit that onValueChange reports
 * needs a new instance built with the updated value.
 */
class TextFieldContentLambda(

    private val modifier: Modifier,

    private val isError: Boolean,

    private val colors: TextFieldColors,

    private val value: String,

    private val onValueChange: (String) -> Unit,

    private val enabled: Boolean,

    private val readOnly: Boolean,

    private val textStyle: TextStyle,

    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions,
    private val singleLine: Boolean,
    private val maxLines: Int,

    private val minLines: Int,

    private val visualTransformation: VisualTransformation,

    private val interactionSource: MutableInteractionSource,

    private val leadingIcon: @Composable (() -> Unit)?,

    private val trailingIcon: @Composable (() -> Unit)?,

    private val prefix: @Composable (() -> Unit)?,

    private val suffix: @Composable (() -> Unit)?,

    private val label: @Composable (() -> Unit)?,

    private val placeholder: @Composable (() -> Unit)?,

    private val supportingText: @Composable (() -> Unit)?,

    private val shape: Shape
) : @Composable () -> Unit {

    /**
     * isError is used in three places here: the semantics, the cursor color and the decoration
     * box.
     */
    @Composable
    override fun invoke() {

        // The message is looked up from the Compose UI default_error_message resource on every
        // composition.
        val defaultErrorMessage = getString(Strings(androidx.compose.ui.R.string.default_error_message))

        // defaultMinSize only supplies minimums when the incoming constraints set none, so a size
        // fixed earlier in the caller's modifier still takes precedence.
        val modifier = this.modifier.defaultErrorSemantics(isError, defaultErrorMessage)
            .defaultMinSize(
                minWidth = TextFieldDefaults.MinWidth,
                minHeight = TextFieldDefaults.MinHeight
            )

        // value, enabled, singleLine, visualTransformation and interactionSource go to both the
        // field and the decoration box, so a change to one of them here must keep both uses in
        // step.
        BasicTextField(

            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,

            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,

            visualTransformation = visualTransformation,
            interactionSource = interactionSource,

            cursorBrush = SolidColor(colors.cursorColor(isError)),
            decorationBox = TextFieldDecorationLambda(
                value = value,
                enabled = enabled,
                singleLine = singleLine,

                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                isError = isError,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                prefix = prefix,
                suffix = suffix,
                label = label,
                placeholder = placeholder,
                supportingText = supportingText,
                shape = shape,
                colors = colors
            )
        )
    }
}
