/*
 * Draws the Material 3 text field container background and indicator line for the given enabled
 * and error states. It uses the default focused and unfocused indicator thicknesses and adds no
 * modifier.
 */
package unnamed

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

@Composable
internal fun TextFieldContainer(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource,
    colors: TextFieldColors,
    shape: Shape
){
    // Colors come from the given TextFieldColors by enabled, isError and the focus that
    // interactionSource reports; the line is drawn at the focused thickness only while focused.
    TextFieldDefaults.Container(
        enabled = enabled,
        isError = isError,
        interactionSource = interactionSource,
        modifier = Modifier,
        colors = colors,
        shape = shape,
        focusedIndicatorLineThickness = TextFieldDefaults.FocusedIndicatorThickness,
        unfocusedIndicatorLineThickness = TextFieldDefaults.UnfocusedIndicatorThickness
    )
}
