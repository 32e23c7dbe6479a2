/*
 * Builds the composable body of an outlined Material 3 text field: a BasicTextField that carries
 * the text, keyboard, line-count and transformation settings, with a decoration box from
 * TextFieldDecorationContent2 that holds the label, placeholder, icons, prefix, suffix, supporting
 * text, colours and shape. The caller's modifier is extended in a fixed order: label padding
 * first, then error semantics with the library's default error message, then the outlined minimum
 * size. The cursor is painted as a solid brush in the colour that colors gives for the current
 * error state. The file-level suppressions permit references to library declarations that would
 * otherwise not be visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.OutlinedTextFieldTopPadding
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.internal.Strings
import androidx.compose.material3.internal.defaultErrorSemantics
import androidx.compose.material3.internal.getString
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Density

/**
 * value, enabled, singleLine, visualTransformation, interactionSource and isError go to both the
 * field and its decoration box, so both see the same text, interactions and error state; changing
 * one of them in only one place lets the two disagree.
 */
@Suppress("FunctionName")
fun OutlinedTextFieldContent(
    modifier: Modifier,
    label: (@Composable () -> Unit)?,
    density: Density,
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
    placeholder: (@Composable () -> Unit)?,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    prefix: (@Composable () -> Unit)?,
    suffix: (@Composable () -> Unit)?,
    supportingText: (@Composable () -> Unit)?,
    shape: Shape,
): @Composable () -> Unit = {
    // Leaves room above the field for the floating label
    val padding = if (label != null) {
        // With a label, mergeDescendants folds the children's semantics into one traversal-group
        // node, and OutlinedTextFieldTopPadding is converted to dp with the supplied density. This
        // padding is chained before defaultMinSize, so the minimum size applies below it, and a
        // labelled field with loose constraints ends up taller than MinHeight by that padding.
        Modifier
            .semantics(mergeDescendants = true) { isTraversalGroup = true }
            .padding(top = with(density) { OutlinedTextFieldTopPadding.toDp() })
    } else {
        // With no label, no top space or merged semantics are added, and chaining the bare
        // Modifier leaves the caller's modifier unchanged.
        Modifier
    }
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.then(padding)
            .defaultErrorSemantics(
                isError = isError,
                defaultErrorMessage = getString(
                    Strings(androidx.compose.ui.R.string.default_error_message)
                )
            )
            .defaultMinSize(
                minWidth = OutlinedTextFieldDefaults.MinWidth,
                minHeight = OutlinedTextFieldDefaults.MinHeight
            ),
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
        decorationBox = TextFieldDecorationContent2(
            value = value,
            enabled = enabled,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            isError = isError,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            prefix = prefix,
            suffix = suffix,
            supportingText = supportingText,
            colors = colors,
            shape = shape,
        )
    )
}
