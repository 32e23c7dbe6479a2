/*
 * Sizes every child to one square derived from the available area and the child count, then places
 * them through CirclePlacement. measure takes half the smaller max side as radius, measures each
 * child at exactly that square, and reports a layout of the full max size. The four intrinsic
 * queries go to IntrinsicMeasureDelegate2 along with this policy.
 */
package unnamed

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class TileMeasurePolicy : MeasurePolicy {
    companion object {
        /**
         * The policy keeps no state, so this single instance can be shared.
         */
        val instance = TileMeasurePolicy()
    }

    /**
     * Each intrinsic query forwards this policy and the scope to IntrinsicMeasureDelegate2
     * unchanged.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int =
        IntrinsicMeasureDelegate2.maxIntrinsicHeight(this@TileMeasurePolicy, this, measurables, width)

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int =
        IntrinsicMeasureDelegate2.maxIntrinsicWidth(this@TileMeasurePolicy, this, measurables, height)

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Half of the smaller side of the available area
        val radius = constraints.maxWidth.coerceAtMost(constraints.maxHeight) / 2

        // Integer division runs before the multiply. With radius 300 and 6 children, 300 / 6 = 50,
        // and 50 * 4 = 200 px per side. With no children the size is 0.
        val itemSize = if (measurables.isEmpty()) 0 else radius / measurables.size * 4

        // Center of the reported layout, e.g. 400 for maxWidth 800.
        val centerX = constraints.maxWidth / 2

        val centerY = constraints.maxHeight / 2

        // Constraints.fixed sets min equal to max, so each child is exactly itemSize square, 200
        // by 200 in the example above.
        val placeables = Constraints.fixed(itemSize, itemSize).let { itemConstraints ->
            measurables.map { measurable -> measurable.measure(itemConstraints) }
        }

        // The layout claims maxWidth by maxHeight, whatever size the children measured.
        return layout(
            constraints.maxWidth,
            constraints.maxHeight,
            placementBlock = CirclePlacement(placeables, radius, itemSize, centerX, centerY)
        )
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int =
        IntrinsicMeasureDelegate2.minIntrinsicHeight(this@TileMeasurePolicy, this, measurables, width)

    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int =
        IntrinsicMeasureDelegate2.minIntrinsicWidth(this@TileMeasurePolicy, this, measurables, height)
}
