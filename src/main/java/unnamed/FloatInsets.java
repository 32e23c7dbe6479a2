/*
 * Fixed window insets that hold one Dp-valued float per side and convert it to whole pixels with
 * the given density on each query. Layout direction is ignored, so left and right stay physical
 * sides in both left-to-right and right-to-left layouts. Equality, hashing and the text form all
 * use the four values in the order left, top, right, bottom.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

public final class FloatInsets implements WindowInsets {
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    public FloatInsets(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatInsets)) {
            return false;
        }
        FloatInsets floatInsets = (FloatInsets) obj;
        // Sides are compared as Dp values, and all four must match.
        return Dp.equals_impl0(this.left, floatInsets.left) && Dp.equals_impl0(this.top, floatInsets.top) && Dp.equals_impl0(this.right, floatInsets.right) && Dp.equals_impl0(this.bottom, floatInsets.bottom);
    }

    @Override
    public final int getBottom(Density density) {
        // roundToPx scales dp by the density and rounds. For example, 3.3 dp at density 1.5 is
        // 4.95, which gives 5 px.
        return density.roundToPx_0680j_4(this.bottom);
    }

    @Override
    public final int getLeft(Density density, LayoutDirection layoutDirection) {
        // The layoutDirection parameter is unused, so left never swaps with right.
        return density.roundToPx_0680j_4(this.left);
    }

    @Override
    public final int getRight(Density density, LayoutDirection layoutDirection) {
        return density.roundToPx_0680j_4(this.right);
    }

    @Override
    public final int getTop(Density density) {
        return density.roundToPx_0680j_4(this.top);
    }

    @Override
    public final int hashCode() {
        // Starts from left times 31, folds in top and then right with multiplier 31, and finally
        // adds bottom, so the same values on different sides usually hash differently.
        return Dp.hashCode_impl(this.bottom) + VectorPathHelpers.accumulateHash(this.right, VectorPathHelpers.accumulateHash(this.top, Dp.hashCode_impl(this.left) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // The labels are chained so that each one follows the previous side's value. The last side
        // is appended directly and then closed with a parenthesis.
        StringBuilder builder = new StringBuilder("Insets(left=");
        StringBuilderHelpers.appendDp(this.left, ", top=", builder);
        StringBuilderHelpers.appendDp(this.top, ", right=", builder);
        StringBuilderHelpers.appendDp(this.right, ", bottom=", builder);
        builder.append((Object) Dp.toString_impl(this.bottom));
        builder.append(')');
        return builder.toString();
    }
}
