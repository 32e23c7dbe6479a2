/*
 * Places up to three children in a row: an optional start child at x 0, the center child at
 * centerX and y 0, and an optional end child right after the center. The side children are
 * centered vertically in rowHeight, e.g. height 20 in a row of 48 lands at y 14.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Placeable

private class RowPlacementLambda(
    private val startPlaceable: Placeable?,
    private val startHeight: Int,
    private val rowHeight: Int,
    private val centerPlaceable: Placeable,
    private val centerX: Int,
    private val endPlaceable: Placeable?,
    private val endHeight: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(
        scope: Placeable.PlacementScope,
    ) {
        with(scope) {
            startPlaceable?.let { placeable ->
                placeable.placeRelative(
                    0,
                    Alignment.CenterVertically.align(startHeight, rowHeight),
                )
            }
            centerPlaceable.placeRelative(centerX, 0)
            // For example, centerX 40 and a center width of 100 put the end child at x 140.
            endPlaceable?.let { placeable ->
                placeable.placeRelative(
                    centerX + centerPlaceable.width,
                    Alignment.CenterVertically.align(
                        endHeight,
                        rowHeight,
                    ),
                )
            }
        }
    }
}
