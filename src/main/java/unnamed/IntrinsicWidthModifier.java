/*
 * A Compose modifier node that measures a child at its minimum or maximum intrinsic width, chosen
 * by value, and builds constraints with that width fixed. Its intrinsic-width answers use the same
 * choice.
 */
package unnamed;

import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.unit.Constraints;

public final class IntrinsicWidthModifier extends IntrinsicModifierNode {
    public boolean isEnforced;
    public IntrinsicSize value;

    @Override
    public final long calculateContentConstraints(Measurable measurable, long constraints) {
        // Any value other than Min takes the max intrinsic width; the incoming max height is the
        // height used for measuring.
        int w = value == IntrinsicSize.Min ? measurable.minIntrinsicWidth(Constraints.getMaxHeight_impl(constraints)) : measurable.maxIntrinsicWidth(Constraints.getMaxHeight_impl(constraints));
        // A negative intrinsic width is clamped to 0 before it becomes a fixed width.
        if (w < 0) {
            w = 0;
        }
        return Constraints.Companion.fixedWidth_OenEA2s(w);
    }

    @Override
    public final boolean isEnforced() {
        return this.isEnforced;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope receiver, IntrinsicMeasurable measurable, int height) {
        // Min and max width queries give the same chosen intrinsic, so the node reports one width
        // either way.
        return value == IntrinsicSize.Min ? measurable.minIntrinsicWidth(height) : measurable.maxIntrinsicWidth(height);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope receiver, IntrinsicMeasurable measurable, int height) {
        return value == IntrinsicSize.Min ? measurable.minIntrinsicWidth(height) : measurable.maxIntrinsicWidth(height);
    }
}
