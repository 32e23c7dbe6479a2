/*
 * Lays out children in one column at x 0, with each child measured at its natural height. The gap
 * is chosen so that the distance from each child's last baseline to the next child's first
 * baseline equals the matching entry of spacings, unless that would make the children overlap, in
 * which case they touch. measure computes all offsets in a single pass, then places the children.
 * The column's width is that of its widest child. Intrinsic size queries are all forwarded to
 * IntrinsicMeasureDelegate2.
 */
package unnamed

import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.util.fastForEachIndexed
import androidx.compose.ui.util.fastMaxBy

class BaselineColumnMeasurePolicy(val spacings: List<Dp>) : MeasurePolicy {

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ): Int {
        return IntrinsicMeasureDelegate2.a(this@BaselineColumnMeasurePolicy, this, measurables, width)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ): Int {
        return IntrinsicMeasureDelegate2.b(this@BaselineColumnMeasurePolicy, this, measurables, height)
    }

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Children may take any height they need; only the incoming width bounds still apply.
        val itemConstraints = constraints.copy(minHeight = 0, maxHeight = Constraints.Infinity)

        // Stores placeables along with their position.
        val placeables = ArrayList<Pair<Placeable, Int>>(measurables.size)
        measurables.fastForEachIndexed { index, measurable ->
            val placeable = measurable.measure(itemConstraints)
            placeables.add(placeable to index)
        }

        // The column is as wide as its widest child, or 0 when there are no children.
        val width = placeables.fastMaxBy { it.first.width }?.first?.width ?: 0

        val offsets = IntArray(placeables.size)

        var y = 0
        placeables.fastForEachIndexed { i, (placeable, _) ->
            // Aligns vertically by the baselines of the two adjacent composables
            val alignLine = if (i > 0) {
                placeables[i - 1].let { (placeableAbove, _) ->
                    placeableAbove.height - placeableAbove[LastBaseline]
                }
            } else { 0 }

            // Example: a spacing of 24px, a first baseline of 14 and an alignLine of 4 give a gap
            // of 6. A negative result is clamped to 0. spacings must hold at least one entry per
            // child.
            val spaceBeforeView =
                (0).coerceAtLeast(spacings[i].roundToPx() - placeable[FirstBaseline] - alignLine)

            offsets[i] = y + spaceBeforeView
            y += placeable.height + spaceBeforeView
        }

        // The reported height is the running total, which ends at the bottom of the last child.
        return layout(width, y) {
            placeables.fastForEachIndexed { i, (placeable, _) ->
                placeable.place(0, offsets[i])
            }
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ): Int {
        return IntrinsicMeasureDelegate2.c(this@BaselineColumnMeasurePolicy, this, measurables, width)
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ): Int {
        return IntrinsicMeasureDelegate2.d(this@BaselineColumnMeasurePolicy, this, measurables, height)
    }
}
