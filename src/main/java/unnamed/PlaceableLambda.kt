/*
 * Placement block that puts the placeable at the origin. An offset of zero uses absolute place;
 * any other value uses placeRelative, which mirrors x in right-to-left layouts.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

internal class PlaceableLambda(private val offset: Int, private val placeable: Placeable) :
    (Placeable.PlacementScope) -> Unit {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        when (offset) {
            0 -> placementScope.place(placeable, 0, 0)
            else -> placementScope.placeRelative(placeable, 0, 0)
        }
    }
}
