/*
 * Layout modifier node that fixes a child's height to its minimum or maximum intrinsic height,
 * chosen by intrinsicSize and measured at the incoming maximum width. The intrinsic height queries
 * answer with that same choice, so parents see the height that measure will use.
 */
package unnamed;

import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.unit.Constraints;

public final class IntrinsicHeightModifier extends IntrinsicModifierNode {
    public boolean enforceBounds;
    public IntrinsicSize intrinsicSize;

    @Override // unnamed.IntrinsicModifierNode
    public final long measure(Measurable measurable, long constraints) {
        int height;
        // Any IntrinsicSize other than Min takes the max branch.
        if (this.intrinsicSize == IntrinsicSize.Min) {
            height = measurable.minIntrinsicHeight(Constraints.getMaxWidth_impl(constraints));
        } else {
            height = measurable.maxIntrinsicHeight(Constraints.getMaxWidth_impl(constraints));
        }
        // Clamped because a fixed height in Constraints must not be negative; a child reporting -5
        // gets a fixed height of 0.
        if (height < 0) {
            height = 0;
        }
        return Constraints.Companion.fixedHeight_OenEA2s(height);
    }

    @Override // unnamed.IntrinsicModifierNode
    public final boolean getEnforceBounds() {
        return this.enforceBounds;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        if (this.intrinsicSize == IntrinsicSize.Min) {
            return intrinsicMeasurable.minIntrinsicHeight(i);
        }
        return intrinsicMeasurable.maxIntrinsicHeight(i);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        if (this.intrinsicSize == IntrinsicSize.Min) {
            return intrinsicMeasurable.minIntrinsicHeight(i);
        }
        return intrinsicMeasurable.maxIntrinsicHeight(i);
    }
}
