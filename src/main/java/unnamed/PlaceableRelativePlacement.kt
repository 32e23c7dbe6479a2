/*
 * Placement lambda that puts the wrapped placeable at the origin, mirrored under right-to-left
 * layout.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceableRelativePlacement(
    private val placeable2: Placeable
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) {
            placeable2.placeRelative(0, 0)
        }
    }
}
