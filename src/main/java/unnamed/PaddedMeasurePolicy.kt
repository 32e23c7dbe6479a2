/*
 * Measures the child with its height bounds raised by twice the padding, then reports a layout
 * height reduced by that amount. For example, with an 8 px padding a 100 px child yields an 84 px
 * layout. Placement is delegated to PlaceWithOffset2 with the padding and the placeable.
 */
package unnamed

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.offset

class PaddedMeasurePolicy(val paddingDp: Dp) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val padding = with(scope) { paddingDp.roundToPx() }
        val inner = measurable.measure(constraints.offset(vertical = 2 * padding))
        val h = inner.height - 2 * padding
        return scope.layout(inner.width, h, placementBlock = PlaceWithOffset2(padding, inner))
    }
}
