/*
 * Defers drawing a slider until it is invoked as a composable, choosing the library by type: type
 * 0 draws the Material 3 Slider and any other type draws the Material Slider, both with the same
 * stored arguments.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import kotlin.ranges.ClosedFloatingPointRange

class SliderLambda(
    val value: Float,
    val onValueChange: ((Float) -> Unit),
    val modifier: Modifier,
    val enabled: Boolean,
    val valueRange: ClosedFloatingPointRange<Float>,
    val steps: Int,
    val onValueChangeFinished: (() -> Unit)?,
    val interactionSource: MutableInteractionSource,
    val colors: Any,
    val type: Int
) {
    @Composable
    operator fun invoke() {
        when (type) {
            0 -> {
                // colors is held as Any because the two branches need different SliderColors
                // classes; it must match the library chosen by type, or the cast throws
                // ClassCastException.
                Slider(value = value, onValueChange = onValueChange, modifier = modifier, enabled = enabled, valueRange = valueRange, steps = steps, onValueChangeFinished = onValueChangeFinished, colors = colors as SliderColors,
                    interactionSource = interactionSource)
            }
            else -> {
                androidx.compose.material.Slider(value = value, onValueChange = onValueChange, modifier = modifier, enabled = enabled, valueRange = valueRange, steps = steps, onValueChangeFinished = onValueChangeFinished, interactionSource = interactionSource, colors = colors as androidx.compose.material.SliderColors
                )
            }
        }
    }
}
