/*
 * Places two placeables in one placement pass, both shifted down by extraSpace. The first is
 * skipped when offset is exactly zero, and placeRelative mirrors x in right-to-left layouts.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceablePairPlacer(
    val offset: Float,
    val placeable: Placeable,
    val placeableX: Int,
    val placeableY: Int,
    val extraSpace: Int,
    val measurable: Placeable,
    val measurableX: Int,
    val measurableY: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        if (offset != 0f) {
            scope.placeRelative(placeable, placeableX, placeableY + extraSpace)
        }
        scope.placeRelative(measurable, measurableX, measurableY + extraSpace)
    }
}
