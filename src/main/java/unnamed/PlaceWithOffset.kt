/*
 * Places the placeable at x equal to minus offset, so 8 shifts it left.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceWithOffset(
    val offset: Int,
    val placeable: Placeable
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.place(-offset, 0) }
    }
}
