/*
 * Calls an Rgb's original transfer function clamped to rgb.e..rgb.f: operation 0 clamps the input
 * to eotfOrig, any other value clamps oetfOrig's output.
 */
package unnamed

import androidx.compose.ui.graphics.colorspace.Rgb

class RgbTransferLambda(
        private val rgb: Rgb,
        private val operation: Int
) : Function1<Double, Double> {
    override fun invoke(value: Double): Double {
        return when (operation) {
            0 -> { return rgb.eotfOrig.invoke(value.coerceIn(rgb.e, rgb.f)) }
            else -> { return rgb.oetfOrig.invoke(value).coerceIn(rgb.e, rgb.f) }
        }
    }
}
