/*
 * Places two measured children at fixed offsets. placeRelative mirrors x in right-to-left layouts,
 * and where the two overlap, the second child is drawn above the first.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceTwoLambda(
    private val firstPlaceable: Placeable,
    private val firstX: Int,
    private val firstY: Int,
    private val secondPlaceable: Placeable,
    private val secondX: Int,
    private val secondY: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        scope.placeRelative(firstPlaceable, firstX, firstY)
        scope.placeRelative(secondPlaceable, secondX, secondY)
    }
}
