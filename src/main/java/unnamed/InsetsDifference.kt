/*
 * A WindowInsets whose every side is first minus second, clamped at zero. Each getter recomputes
 * the value from both operands on every call. Equality and hashing use the operand pair. For
 * example, a left of 48 minus 32 gives 16, and 48 minus 60 gives 0.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class InsetsDifference(val first: WindowInsets, val second: WindowInsets) : WindowInsets {
    override fun getLeft(density: Density, layoutDirection: LayoutDirection) =
        (first.getLeft(density, layoutDirection) - second.getLeft(density, layoutDirection))
            .coerceAtLeast(0)

    override fun getTop(density: Density) = (first.getTop(density) - second.getTop(density))
        .coerceAtLeast(0)

    override fun getRight(density: Density, layoutDirection: LayoutDirection) =
        (first.getRight(density, layoutDirection) - second.getRight(density, layoutDirection))
            .coerceAtLeast(
                0
            )

    override fun getBottom(density: Density) =
        (first.getBottom(density) - second.getBottom(density)).coerceAtLeast(0)

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is InsetsDifference -> false
        else -> other.first == first && other.second == second
    }

    /**
     * Combines the same two fields that equals compares, so equal differences hash alike.
     */
    override fun hashCode() = first.hashCode() * 31 + second.hashCode()

    override fun toString() = "($first - $second)"
}
