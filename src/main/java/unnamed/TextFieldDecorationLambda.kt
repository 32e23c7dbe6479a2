package unnamed

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.VisualTransformation

// Draws the text field decoration box of the given defaults with all parts passed in.
@Composable()
public fun TextFieldDecorationLambda(defaults: TextFieldDefaults, value: String, innerTextField: @Composable () -> Unit, enabled: Boolean, singleLine: Boolean, visualTransformation: VisualTransformation, interactionSource: InteractionSource, isError: Boolean, label: (@Composable () -> Unit)?, placeholder: (@Composable () -> Unit)?, leadingIcon: (@Composable () -> Unit)?, trailingIcon: (@Composable () -> Unit)?, colors: TextFieldColors, contentPadding: PaddingValues) {
  // Every argument is passed by name, so this call does not depend on the parameter order of
  // TextFieldDecorationBox. The nullable slots (label, placeholder, leading and trailing icon)
  // pass through unchanged, and a null slot means that part is not drawn. innerTextField is the
  // editable text that the box places inside its decoration, and the interaction source lets the
  // decoration react to focus and press states.
  defaults.TextFieldDecorationBox(value = value, innerTextField = innerTextField, enabled = enabled, singleLine = singleLine, visualTransformation = visualTransformation, interactionSource = interactionSource, isError = isError, label = label, placeholder = placeholder, leadingIcon = leadingIcon, trailingIcon = trailingIcon, colors = colors, contentPadding = contentPadding)
}
