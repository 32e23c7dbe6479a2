/*
 * Places a measured child at x 0 and a fixed vertical offset, mirroring x in right-to-left
 * layouts.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceableYOffsetLambda(
    private val yOffset: Int,
    private val placeable: Placeable
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) {
            placeable.placeRelative(0, yOffset)
        }
    }
}
