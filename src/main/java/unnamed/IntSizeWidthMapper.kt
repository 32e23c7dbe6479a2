/*
 * Replaces the width through the transform, truncated to Int, and keeps the height unchanged.
 */
package unnamed

import androidx.compose.ui.unit.IntSize

internal class IntSizeWidthMapper(private val transform: (Int) -> Number) : (IntSize) -> IntSize {
    override fun invoke(size: IntSize) = IntSize(transform(size.width).toInt(), size.height)
}
