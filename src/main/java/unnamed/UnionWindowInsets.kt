/*
 * Combines two window insets so that every side reports the larger of the two values; for example,
 * lefts of 10 and 24 give 24. Left and right are resolved with the given layout direction before
 * they are compared.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.max

class UnionWindowInsets(val first: WindowInsets, val second: WindowInsets) : WindowInsets {
    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int =
        max(
            first.getLeft(density, layoutDirection),
            second.getLeft(density, layoutDirection)
        )

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int =
        max(
            first.getRight(density, layoutDirection),
            second.getRight(density, layoutDirection)
        )

    override fun getTop(density: Density): Int =
        max(first.getTop(density), second.getTop(density))

    override fun getBottom(density: Density): Int =
        max(first.getBottom(density), second.getBottom(density))

    /**
     * Order matters: a union of (a, b) does not equal (b, a), although both report the same sides.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnionWindowInsets) return false
        return (other.first == first) && (other.second == second)
    }

    /**
     * Matches equals, since equal ordered pairs yield equal hashes.
     */
    override fun hashCode(): Int = first.hashCode() + 31 * second.hashCode()

    override fun toString(): String {
        return ("(" + first + " ∪ " + second + ")")
    }
}
