/*
 * Draws through t63.M with the fixed color and the current fraction, reading the state at draw
 * time. Style 2 clamps the fraction to 0..1, so 1.3 becomes 1.0, while every other style passes it
 * through unchanged.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawScope

class ScrimDrawLambda(
    private val color: Long,
    private val fraction: State<Float>,
    private val style: Int
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) = when (style) {
        0 -> t63.M(drawScope, color, 0L, 0L, fraction.value, null, null, 0, 118, null)
        1 -> t63.M(drawScope, color, 0L, 0L, fraction.value, null, null, 0, 118, null)
        2 -> t63.M(drawScope, color, 0L, 0L, fraction.value.coerceIn(0f, 1f), null, null, 0, 118, null)
        else -> t63.M(drawScope, color, 0L, 0L, fraction.value, null, null, 0, 118, null)
    }
}
