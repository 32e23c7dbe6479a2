/*
 * Turns the current start and end thumb positions into fractions of the track width and reports
 * both through onRangeChanged.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

internal class SliderDragCoercion(
    private val totalWidth : Float,
    private val thumbWidth : Float,
    private val onRangeChanged : (Float, Float) -> Unit,
    private val startPosition: MutableState<Float>,
    private val endPosition: MutableState<Float>
) {
    fun run() {
        val startFraction = SliderPositions.startValue(startPosition) / totalWidth
        // thumbWidth is subtracted from the end position before dividing; wrapping the value in Dp
        // and reading value back leaves the number unchanged.
        val endFraction = (Dp(SliderPositions.endValue(endPosition) - thumbWidth).value / totalWidth)

        // With totalWidth 200, thumbWidth 20, start 40 and end 200, the fractions are 0.2 and 0.9;
        // coerceIn throws if endFraction is below 0 or startFraction is above 1.
        val fractionStart = (startFraction.coerceIn(
            minimumValue = 0f,
            maximumValue = endFraction,
        ))
        val fractionEnd = (endFraction.coerceIn(
            minimumValue = startFraction,
            maximumValue = 1f,
        ))

        onRangeChanged(
            fractionStart,
            fractionEnd
        )
    }
}
