/*
 * Placement block that puts the captured placeable at the start corner, mirrored in right-to-left
 * layouts.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceRelativeLambda3(val placeable: Placeable) :
    (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        scope.placeRelative(placeable, 0, 0)
    }
}
