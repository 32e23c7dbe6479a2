/*
 * Builds the row layout of a horizontally scrolling grid. It first takes the vertical content
 * padding off the bounded height. The GridCells policy then turns the space that is left, with the
 * arrangement's spacing, into row heights. Finally the vertical arrangement turns those heights
 * into start offsets, and both arrays are returned as LazyGridSlots.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridSlots
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class LazyGridMeasurePolicy(
@JvmField val contentPadding: PaddingValues,
@JvmField val cells: GridCells,
@JvmField val verticalArrangement: Arrangement.Vertical
) : (Density, Constraints) -> LazyGridSlots {
    override fun invoke(density: Density, constraints: Constraints): LazyGridSlots {
        val crossAxisSize : Int
        val contentCrossAxisPadding : Dp
        val gridHeight = constraints.maxHeight
        // An unbounded height cannot be divided into rows, so it is rejected.
        if (gridHeight == Int.MAX_VALUE) {
            throw IllegalArgumentException("LazyHorizontalGrid's height should be bound by parent.")
        } else {
            contentCrossAxisPadding = contentPadding.calculateTopPadding() + contentPadding.calculateBottomPadding()
            // Example: a 1000 px height with 8.dp top and 8.dp bottom padding at density 2 loses
            // 32 px, which leaves 968 px for rows.
            crossAxisSize = gridHeight - density.roundToPx(contentCrossAxisPadding)
            val verticalGridSpace = density.roundToPx(verticalArrangement.spacing)
            val calcAxisSize = with(cells) {
                density.calculateCrossAxisCellSizes(crossAxisSize, verticalGridSpace)
            }.toIntArray()
            // arrange fills this array in place, one start offset per row, in the same order as
            // calcAxisSize.
            val axisPosition = IntArray(calcAxisSize.size)
            with(verticalArrangement) {
                density.arrange(
                    crossAxisSize,
                    calcAxisSize,
                    axisPosition
                )
            }
            return LazyGridSlots(calcAxisSize, axisPosition)
        }
    }
}
