/*
 * Computes column slots for a vertical staggered grid. The usable width is the bounded max width
 * minus start and end padding. The cell type splits that width into column sizes using the
 * arrangement's spacing, and the arrangement then writes each column's x position.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridSlots
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal class StaggeredGridSlotsMeasure (private val contentPadding: PaddingValues, private val cells: StaggeredGridCells, private val horizontalArrangement: Arrangement.Horizontal) : Function2<Density, Constraints, LazyStaggeredGridSlots> {
  override operator fun invoke(density: Density, constraints: Constraints): LazyStaggeredGridSlots {
    // An unbounded width cannot be split into columns, so it is rejected.
    if (constraints.maxWidth != Int.MAX_VALUE) {
      // Padding is read left-to-right; for example, 16dp on each side at density 2 is 64px, which
      // leaves 936px of a 1000px max width.
      val bothPadding: Int = with(density) { (contentPadding.calculateStartPadding(LayoutDirection.Ltr) + contentPadding.calculateEndPadding(LayoutDirection.Ltr)).roundToPx() };
      val contentConstraint: Int = constraints.maxWidth - bothPadding;
      val sizes: IntArray = with(cells) { density.calculateCrossAxisCellSizes(contentConstraint, with(density) { horizontalArrangement.spacing.roundToPx() }) };
      val positions: IntArray = IntArray(sizes.size);
      // arrange fills positions in place, one entry per column size.
      with(horizontalArrangement) { density.arrange(contentConstraint, sizes, LayoutDirection.Ltr, positions) };
      return LazyStaggeredGridSlots(positions, sizes);
    } else {
      throw IllegalArgumentException("LazyVerticalStaggeredGrid's width should be bound by parent.".toString());
    }
  }
}
