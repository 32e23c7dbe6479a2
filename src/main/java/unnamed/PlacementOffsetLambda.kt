/*
 * A placement block that puts the placeable at x 0 and y position, with x mirrored in
 * right-to-left layouts.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlacementOffsetLambda(
    private val position: Int,
    val placeable: Placeable
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placeable.placeRelative(0, position)
        }
    }
}
