/*
 * Computes the row slots of a horizontally scrolling staggered grid. It subtracts the vertical
 * padding from the maximum height, splits the remaining height into cell sizes with spacing
 * between them, and places those cells using the vertical arrangement.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridSlots
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

class StaggeredGridSlotsMeasure2(
    private val contentPadding: PaddingValues,
    private val cells: StaggeredGridCells,
    private val arrangement: Arrangement.Vertical,
) {
    operator fun invoke(density: Density, constraints: Constraints): LazyStaggeredGridSlots {
        // With unbounded height there would be no finite space to split, so this throws
        // IllegalArgumentException.
        require(constraints.maxHeight != Constraints.Infinity) {
            "LazyHorizontalStaggeredGrid's height should be bound by parent."
        }
        val verticalPadding = with(density) {
            (contentPadding.calculateTopPadding() + contentPadding.calculateBottomPadding()).roundToPx()
        }
        // For example, a maxHeight of 1000 with 16dp top and bottom padding at density 2 gives
        // 1000 - 64 = 936.
        val availableSize =
            constraints.maxHeight - verticalPadding

        val spacePx = with(density) { arrangement.spacing.roundToPx() }

        val slotSizes = with(cells) {
            density.calculateCrossAxisCellSizes(
                availableSize,
                spacePx,
            )
        }

        // arrange writes one offset per slot into this array in place, so the array must be
        // exactly as long as slotSizes.
        val slotPositions = IntArray(slotSizes.size)
        with(arrangement) {
            density.arrange(availableSize, slotSizes, slotPositions)
        }

        return LazyStaggeredGridSlots(
            slotPositions,
            slotSizes,
        )
    }
}
