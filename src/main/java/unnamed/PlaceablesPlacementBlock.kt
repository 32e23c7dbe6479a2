/*
 * Places every measured child at the layout's origin, stacking them on top of one another.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

// Places every placeable at the origin.
class PlaceablesPlacementBlock(private val placeables: List<Placeable>) : (Placeable.PlacementScope) -> Unit {

override operator fun invoke(scope: Placeable.PlacementScope) {
    for (item in placeables) {
        with(scope) {
            item.place(0, 0)
        }
    }
}
}
