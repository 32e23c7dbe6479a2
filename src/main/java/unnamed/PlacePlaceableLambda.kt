/*
 * Placement block that puts the held placeable at offset zero in the scope that invokes it.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlacePlaceableLambda(val placeable: Placeable) : (Placeable.PlacementScope) -> Unit{
    override fun invoke(scope: Placeable.PlacementScope) {
        val placementScope = scope
        with(placementScope) { placeable.place(0, 0) }
    }
}
