/*
 * Adapts a WindowInsets value to the PaddingValues interface, so insets can be used wherever
 * padding is expected. Each side's inset is read in pixels with the stored Density as receiver and
 * converted to Dp with that same density. The left and right sides also take the layout direction.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

private class InsetsPaddingValues(
    val insets: WindowInsets,
    val density: Density
) : PaddingValues {
    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp {
        return with(density) {
            insets.getLeft(this, layoutDirection).toDp()
        }
    }

    override fun calculateTopPadding(): Dp {
        return with(density) {
            insets.getTop(this).toDp()
        }
    }

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp {
        return with(density) {
            insets.getRight(this, layoutDirection).toDp()
        }
    }

    override fun calculateBottomPadding(): Dp {
        return with(density) {
            insets.getBottom(this).toDp()
        }
    }

    /**
     * Two instances are equal only when both the insets and the density match, so the same insets
     * paired with another density do not compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsetsPaddingValues) return false
        return insets == other.insets && density == other.density
    }

    override fun hashCode(): Int {
        var result = insets.hashCode()
        result = 31 * result + density.hashCode()
        return result
    }

    override fun toString(): String {
        return "InsetsPaddingValues(insets=$insets, density=$density)"
    }

}
