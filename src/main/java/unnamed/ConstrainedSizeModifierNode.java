/*
 * Layout modifier node that bounds its single child by optional minimum and maximum width and
 * height given in Dp. resolveConstraints turns the four Dp fields into pixel Constraints for the
 * current density, and every measuring path calls it first. The four intrinsic queries clamp the
 * child's intrinsic size into those bounds, and measure merges them with the incoming constraints
 * before measuring the child. matchConstraintsToBounds decides whether the parent's constraints
 * win over the node's bounds, or only fill in the sides the node leaves unspecified.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import kotlin.ranges.RangesKt;

public final class ConstrainedSizeModifierNode extends Modifier.Node implements LayoutModifierNode {
    /**
     * When true, measure clamps the resolved bounds into the incoming constraints. When false,
     * each specified bound overrides the incoming one.
     */
    public boolean matchConstraintsToBounds;
    /**
     * Bounds in Dp. A value equal to Dp.Unspecified means that side has no bound of its own.
     */
    public float minWidth;
    public float minHeight;
    public float maxWidth;
    public float maxHeight;

    // Converts the Dp bounds to pixel constraints; unspecified bounds become 0 / unbounded
    public final long resolveConstraints(Density density) {
        Dp.Companion companion = Dp.Companion;
        int resolvedMinWidth;
        int resolvedMaxWidth;
        int resolvedMinHeight = 0;
        int resolvedMaxHeight;

        // Maxima are resolved first so that each minimum below can be clamped to them. A negative
        // pixel result is raised to 0.
        if (!Dp.equals_impl0(this.maxWidth, companion.getUnspecified_D9Ej5fM())) {
            resolvedMaxWidth = RangesKt.coerceAtLeast(density.roundToPx_0680j_4(this.maxWidth), 0);
        } else {
            resolvedMaxWidth = Integer.MAX_VALUE;
        }

        if (!Dp.equals_impl0(this.maxHeight, companion.getUnspecified_D9Ej5fM())) {
            resolvedMaxHeight = RangesKt.coerceAtLeast(density.roundToPx_0680j_4(this.maxHeight), 0);
        } else {
            resolvedMaxHeight = Integer.MAX_VALUE;
        }

        if (Dp.equals_impl0(this.minWidth, companion.getUnspecified_D9Ej5fM())) {
            resolvedMinWidth = 0;
        } else {
            // Example at density 2: minWidth 30dp and maxWidth 20dp give a max of 40px, and the
            // 60px minimum is cut down to 40px.
            resolvedMinWidth = RangesKt.coerceAtLeast(RangesKt.coerceAtMost(density.roundToPx_0680j_4(this.minWidth), resolvedMaxWidth), 0);
            // This is reached only when the max is unbounded and the min rounds to
            // Integer.MAX_VALUE. Such a minimum is replaced by 0, the same as an unspecified one.
            if (resolvedMinWidth == Integer.MAX_VALUE) {
                resolvedMinWidth = 0;
            }
        }

        // Same rule as for width with the test inverted: resolvedMinHeight keeps its 0 default
        // when the bound is unspecified or when it clamps to Integer.MAX_VALUE.
        if (!Dp.equals_impl0(this.minHeight, companion.getUnspecified_D9Ej5fM())) {
            int minHeightPx = RangesKt.coerceAtLeast(RangesKt.coerceAtMost(density.roundToPx_0680j_4(this.minHeight), resolvedMaxHeight), 0);
            if (minHeightPx != Integer.MAX_VALUE) {
                resolvedMinHeight = minHeightPx;
            }
        }

        return ConstraintsKt.Constraints(resolvedMinWidth, resolvedMaxWidth, resolvedMinHeight, resolvedMaxHeight);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {
        // With a fixed height (min equals max), that height is reported without asking the child.
        // Otherwise the child's intrinsic height is clamped into the bounds; for example, a child
        // at 300 with bounds 0..200 gives 200.
        long constraints = this.resolveConstraints(scope);
        return Constraints.getHasFixedHeight_impl(constraints) ? Constraints.getMaxHeight_impl(constraints) : ConstraintsKt.constrainHeight_K40F9xA(constraints, measurable.maxIntrinsicHeight(height));
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {
        long constraints = this.resolveConstraints(scope);
        return Constraints.getHasFixedHeight_impl(constraints) ? Constraints.getMaxHeight_impl(constraints) : ConstraintsKt.constrainHeight_K40F9xA(constraints, measurable.minIntrinsicHeight(height));
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int width) {
        // Width counterpart of the height rule: a fixed width is returned directly, otherwise the
        // child's value is constrained.
        long constraints = this.resolveConstraints(scope);
        return Constraints.getHasFixedWidth_impl(constraints) ? Constraints.getMaxWidth_impl(constraints) : ConstraintsKt.constrainWidth_K40F9xA(constraints, measurable.minIntrinsicWidth(width));
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int width) {
        long constraints = this.resolveConstraints(scope);
        return Constraints.getHasFixedWidth_impl(constraints) ? Constraints.getMaxWidth_impl(constraints) : ConstraintsKt.constrainWidth_K40F9xA(constraints, measurable.maxIntrinsicWidth(width));
    }

    @Override
    public final MeasureResult measure_3p2s80s(MeasureScope scope, Measurable measurable, long constraints) {
        long constraints0 = this.resolveConstraints(scope);
        long constraints1;
        if (this.matchConstraintsToBounds) {
            // The resolved bounds are clamped into the parent's constraints, so the parent's
            // limits take priority. For example, a 100px minWidth under an incoming max of 80px
            // yields 80.
            constraints1 = ConstraintsKt.constrain_N9IONVI(constraints, constraints0);
        } else {
            Dp.Companion companion = Dp.Companion;

            int minWidth;
            // A specified side takes the node's resolved value and ignores the incoming one. An
            // unspecified side keeps the incoming value, clamped against the opposite resolved
            // bound so that min never exceeds max.
            if (!Dp.equals_impl0(this.minWidth, companion.getUnspecified_D9Ej5fM())) {
                minWidth = Constraints.getMinWidth_impl(constraints0);
            } else {
                // Example: an incoming minWidth of 80 with a resolved maxWidth of 50 gives 50.
                minWidth = RangesKt.coerceAtMost(Constraints.getMinWidth_impl(constraints), Constraints.getMaxWidth_impl(constraints0));
            }

            int maxWidth;
            if (!Dp.equals_impl0(this.maxWidth, companion.getUnspecified_D9Ej5fM())) {
                maxWidth = Constraints.getMaxWidth_impl(constraints0);
            } else {
                // Example: an incoming maxWidth of 30 with a resolved minWidth of 60 gives 60, so
                // the node's minimum beats the parent's maximum.
                maxWidth = RangesKt.coerceAtLeast(Constraints.getMaxWidth_impl(constraints), Constraints.getMinWidth_impl(constraints0));
            }

            int minHeight;
            if (!Dp.equals_impl0(this.minHeight, companion.getUnspecified_D9Ej5fM())) {
                minHeight = Constraints.getMinHeight_impl(constraints0);
            } else {
                minHeight = RangesKt.coerceAtMost(Constraints.getMinHeight_impl(constraints), Constraints.getMaxHeight_impl(constraints0));
            }

            int maxHeight;
            if (!Dp.equals_impl0(this.maxHeight, companion.getUnspecified_D9Ej5fM())) {
                maxHeight = Constraints.getMaxHeight_impl(constraints0);
            } else {
                maxHeight = RangesKt.coerceAtLeast(Constraints.getMaxHeight_impl(constraints), Constraints.getMinHeight_impl(constraints0));
            }

            constraints1 = ConstraintsKt.Constraints(minWidth, maxWidth, minHeight, maxHeight);
        }

        // The child is measured once with the merged constraints. The node takes the child's
        // measured width and height as its own and passes PlaceablePlacement as the placement
        // block.
        final Placeable placeable = measurable.measure_BRTryo0(constraints1);
        return MeasureScope.layout$default(scope, placeable.getWidth(), placeable.getHeight(), null, new PlaceablePlacement(placeable), 4, null);
    }
}
