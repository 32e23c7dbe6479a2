/*
 * Lays out a single child inside four insets held as float values. measure rounds the insets to
 * pixels and measures the child against constraints shrunk by the total horizontal and vertical
 * insets. It sizes itself as the child plus the insets, clamped to the incoming constraints.
 * Placement goes to a PaddingPlacement built from this node, the child placeable and the scope.
 * Intrinsic sizes are delegated to IntrinsicsDefaults.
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
import androidx.compose.ui.unit.ConstraintsKt;

public final class PaddingModifierNode extends Modifier.Node implements LayoutModifierNode {
    public boolean enabled;
    public float startInset;
    public float topInset;
    public float endInset;
    public float bottomInset;

    @Override
    public MeasureResult measure_3p2s80s(MeasureScope measureScope, Measurable measurable, long constraints) {
        int startPx = measureScope.roundToPx_0680j_4(this.startInset);
        int endPx = measureScope.roundToPx_0680j_4(this.endInset);
        int horizontal = startPx + endPx;
        int topPx = measureScope.roundToPx_0680j_4(this.topInset);
        int bottomPx = measureScope.roundToPx_0680j_4(this.bottomInset);
        int vertical = topPx + bottomPx;
        // Example: with a max width of 200 and start and end insets of 16 pixels each, horizontal
        // is 32, so the child gets at most 168. A child that measures 100 wide yields a width of
        // constrainWidth(132) = 132.
        Placeable placeable = measurable.measure_BRTryo0(ConstraintsKt.offset_NN6Ew_U(constraints, -horizontal, -vertical));
        int width = ConstraintsKt.constrainWidth_K40F9xA(constraints, horizontal + placeable.getWidth());
        int height = ConstraintsKt.constrainHeight_K40F9xA(constraints, vertical + placeable.getHeight());
        // Width, height and a PaddingPlacement for this node, the child and the scope go to
        // MeasureScope.s, whose result is returned.
        return MeasureScope.s(measureScope, width, height, null, new PaddingPlacement(this, placeable, measureScope), 4, null);
    }

    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int width) {
        return IntrinsicsDefaults.maxIntrinsicHeight(this, intrinsicMeasureScope, intrinsicMeasurable, width);
    }

    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int height) {
        return IntrinsicsDefaults.maxIntrinsicWidth(this, intrinsicMeasureScope, intrinsicMeasurable, height);
    }

    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int width) {
        return IntrinsicsDefaults.minIntrinsicHeight(this, intrinsicMeasureScope, intrinsicMeasurable, width);
    }

    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int height) {
        return IntrinsicsDefaults.minIntrinsicWidth(this, intrinsicMeasureScope, intrinsicMeasurable, height);
    }
}
