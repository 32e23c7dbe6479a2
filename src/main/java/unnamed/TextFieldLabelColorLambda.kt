/*
 * Composable lambda that picks a text field label color from the stored colors, enabled flag and
 * interaction source.
 */
package unnamed

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class TextFieldLabelColorLambda(
    private val interactionSource: InteractionSource,
    private val colors: TextFieldColors,
    private val enabled: Boolean,
    private val focused: Boolean
) : @Composable (FocusState3) -> Color {

    @Composable
    override fun invoke(focusState: FocusState3): Color {
        // The focused look is dropped only for UnfocusedEmpty, and any other state keeps the
        // stored focused flag.
        val isFocused = if (focusState == FocusState3.UnfocusedEmpty) false else focused
        return colors.labelColor(enabled, isFocused, interactionSource).value
    }
}
