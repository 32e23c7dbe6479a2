/*
 * Builds a modifier that draws a text field's indicator line. The line uses an animated border
 * stroke derived from the field's enabled, error and interaction state, its colours and two
 * thicknesses.
 */
package unnamed

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material.TextFieldColors
import androidx.compose.material.animateBorderStrokeAsState
import androidx.compose.material.drawIndicatorLine
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// The receiver is not used; the line is drawn on a fresh Modifier.
@Composable
internal fun Modifier.indicatorLine(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource,
    colors: TextFieldColors,
    unfocusedIndicatorLineThickness: Dp,
    focusedIndicatorLineThickness: Dp
): Modifier {
    val stroke = animateBorderStrokeAsState(
        enabled,
        isError,
        interactionSource,
        colors,
        unfocusedIndicatorLineThickness,
        focusedIndicatorLineThickness
    )
    // Reading stroke.value in composition subscribes to the animation, so each new value
    // recomposes and redraws the line.
    return Modifier.drawIndicatorLine(stroke.value)
}
