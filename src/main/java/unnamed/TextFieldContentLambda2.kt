/*
 * Keeps every argument of a Material text field call so the same field can be composed again from
 * a Composer and an int. When kind is 0, invoke emits OutlinedTextField; any other kind emits the
 * filled TextField. Both get the same stored values. The first two changed-flag words pass through
 * updateChangedFlags, and the first also has its lowest bit set beforehand.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * All fields are read-only and set once, so each invoke passes exactly the values held when the
 * object was built; the arity 2 given to Lambda matches Function2.
 */
class TextFieldContentLambda2(
    val value: TextFieldValue,
    val onValueChange: Function1<TextFieldValue, Unit>,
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
    val changedFlags: Int,
    val changedFlags2: Int,
    val changedFlags3: Int,
    val kind: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {


    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1
        // Only kind 0 selects the outlined style; every other value, negatives included, falls to
        // TextField.
        when (kind) {
            // changedFlags or 0x1 sets the lowest bit before updateChangedFlags, so a stored 0x6
            // is handed on as updateChangedFlags(0x7); changedFlags3 is passed unchanged.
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
                composer,
                updateChangedFlags(changedFlags or 0x1),
                updateChangedFlags(changedFlags2),
                changedFlags3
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
                composer,
                updateChangedFlags(changedFlags or 0x1),
                updateChangedFlags(changedFlags2),
                changedFlags3
            )
        }
    }


}
