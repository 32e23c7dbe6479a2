/*
 * Draws an outlined text-field container for the stored enabled, error, interaction and color
 * settings, using the default shape and border widths.
 */
package unnamed

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class OutlinedTextFieldDecorationLambda(
    private val enabled: Boolean,
    private val error: Boolean,
    private val interactionSource: InteractionSource,
    private val colors: TextFieldColors
) {

    @Composable
    fun invoke() =
        OutlinedTextFieldDefaults.Container(
            enabled = enabled,
            isError = error,
            interactionSource = interactionSource,
            colors = colors,
            modifier = Modifier,
            shape = OutlinedTextFieldDefaults.shape,
            focusedBorderThickness = OutlinedTextFieldDefaults.FocusedBorderThickness,
            unfocusedBorderThickness = OutlinedTextFieldDefaults.UnfocusedBorderThickness
        )
}
