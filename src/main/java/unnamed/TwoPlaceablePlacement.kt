/*
 * Places two children in a layout pass: the first at x 0 and its given y, the second at its given
 * x and y, with x mirrored in right-to-left layouts by placeRelative.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

class TwoPlaceablePlacement (
    private val firstPlaceable: Placeable,
    private val firstY: Int,
    private val secondPlaceable: Placeable,
    private val secondX: Int,
    private val secondY: Int
) : (PlacementScope) -> Unit {
    override fun invoke(scope: PlacementScope) {
        with(scope) {
            firstPlaceable.placeRelative(0, firstY)
            secondPlaceable.placeRelative(secondX, secondY)
        }
    }
}
