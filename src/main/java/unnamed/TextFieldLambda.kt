/*
 * Stores every argument of a Material text field and, when invoked, draws either an
 * OutlinedTextField or a filled TextField from them, chosen by variant. Both branches pass the
 * same arguments by position in the same order. A parameter change therefore has to be made in the
 * constructor and in both calls.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/**
 * All fields are vals read during composition of invoke, so typed text reaches the field only when
 * the caller rebuilds this object with the updated value.
 */
class TextFieldLambda(
    val value: String,
    val onValueChange: (String) -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val readOnly: Boolean,
    val textStyle: TextStyle,
    val label: (@Composable () -> Unit)?,
    val placeholder: (@Composable () -> Unit)?,
    val leadingIcon: (@Composable () -> Unit)?,
    val trailingIcon: (@Composable () -> Unit)?,
    val isError: Boolean,
    val visualTransformation: VisualTransformation,
    val keyboardOptions: KeyboardOptions,
    val keyboardActions: KeyboardActions,
    val singleLine: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val interactionSource: MutableInteractionSource,
    val shape: Shape,
    val colors: TextFieldColors,
    val variant: Int,
) : @Composable () -> Unit {

    /**
     * The caller's interactionSource is handed to whichever field is drawn, so the caller observes
     * that field's focus and press interactions.
     */
    @Composable
    override fun invoke() {
        // 0 draws an outlined field, any other value a filled one
        when (variant) {
            // Both Material calls take these twenty arguments in this order. maxLines comes before
            // minLines, and both are Int, so swapping them would still compile but would silently
            // exchange the limits.
            0 -> OutlinedTextField(
                value,
                onValueChange,
                modifier,
                enabled,
                readOnly,
                textStyle,
                label,
                placeholder,
                leadingIcon,
                trailingIcon,
                isError,
                visualTransformation,
                keyboardOptions,
                keyboardActions,
                singleLine,
                maxLines,
                minLines,
                interactionSource,
                shape,
                colors,
            )

            else -> TextField(
                value,
                onValueChange,
                modifier,
                enabled,
                readOnly,
                textStyle,
                label,
                placeholder,
                leadingIcon,
                trailingIcon,
                isError,
                visualTransformation,
                keyboardOptions,
                keyboardActions,
                singleLine,
                maxLines,
                minLines,
                interactionSource,
                shape,
                colors,
            )
        }
    }

}
