/*
 * Adapts a color-returning lambda to ColorProducer, with equality and hashing delegated to that
 * lambda, so wrappers around equal lambdas compare equal.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer

internal class ColorGetter(private val getter: () -> Color) : ColorProducer {
    override fun invoke(): Color {
        return getter()
    }

    override fun equals(other: Any?): Boolean =
        other is ColorGetter && getter == other.getter

    override fun hashCode(): Int = getter.hashCode()
}
