/*
 * Builds a Material 3 text field on top of BasicTextField. The caller's modifier gains error
 * semantics and Material's minimum size, and the cursor takes the colour that colors gives for the
 * current error state. The decoration box wraps the inner field with label, placeholder, icons,
 * prefix, suffix and supporting text, over a container drawn in the given shape. Editing state
 * stays with the caller through value and onValueChange. The same interactionSource goes to the
 * field, the decoration and the container, so all three follow the field's focus.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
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
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

@Composable
private fun TextFieldContent(
    modifier: Modifier,
    isError: Boolean,
    colors: TextFieldColors,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    enabled: Boolean,
    readOnly: Boolean,
    textStyle: TextStyle,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    visualTransformation: VisualTransformation,
    interactionSource: MutableInteractionSource,
    leadingIcon: @Composable (() -> Unit)?,
    trailingIcon: @Composable (() -> Unit)?,
    prefix: @Composable (() -> Unit)?,
    suffix: @Composable (() -> Unit)?,
    label: @Composable (() -> Unit)?,
    placeholder: @Composable (() -> Unit)?,
    supportingText: @Composable (() -> Unit)?,
    shape: Shape,
) {
    // The error description comes from Compose UI's default error string resource, not from the
    // caller.
    val errorMessage = getString(string = Strings(androidx.compose.ui.R.string.default_error_message))
    // Error semantics carrying that message are added only when isError is true. Otherwise the
    // modifier is left as it is.
    val newModifier = modifier.defaultErrorSemantics(isError, errorMessage)
    val textContainerModifier =
        newModifier.defaultMinSize(TextFieldDefaults.MinWidth, TextFieldDefaults.MinHeight)
    // The cursor colour is chosen once per composition from isError, so it changes when the error
    // flag changes.
    val cursorBrush = SolidColor(colors.cursorColor(isError))
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = textContainerModifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        cursorBrush = cursorBrush,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        interactionSource = interactionSource,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        decorationBox = @Composable { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = value.text,
                visualTransformation = visualTransformation,
                innerTextField = innerTextField,
                placeholder = placeholder,
                label = label,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                prefix = prefix,
                suffix = suffix,
                supportingText = supportingText,
                singleLine = singleLine,
                enabled = enabled,
                isError = isError,
                interactionSource = interactionSource,
                colors = colors,
                container = {
                    TextFieldDefaults.Container(
                        enabled = enabled,
                        isError = isError,
                        interactionSource = interactionSource,
                        shape = shape,
                        colors = colors
                    )
                }
            )
        }
    )
}
