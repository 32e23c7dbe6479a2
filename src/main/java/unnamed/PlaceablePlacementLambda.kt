/*
 * Placement block that puts the child at (0, 0), which placeRelative mirrors to the right edge in
 * right-to-left layouts.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceablePlacementLambda(
    private val placeable: Placeable,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = with(scope) {
        placeable.placeRelative(0, 0)
    }
}
