/*
 * Placement callback that puts one measured child at the layout's origin (0, 0).
 */
package unnamed

import androidx.compose.ui.layout.Placeable

internal class PlaceablePlacer(
    private val placeable: Placeable
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) {
            placeable.place(0, 0)
        }
    }
}
