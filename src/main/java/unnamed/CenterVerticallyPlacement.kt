/*
 * Places one measured child at the start edge, centred vertically in a container of the given
 * height.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class CenterVerticallyPlacement(
    private val containerHeight: Int,
    private val placeable: Placeable,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // Integer division drops the odd pixel, so height 101 with child 50 gives y 25. A child
        // taller than the container gets a negative y.
        val centerVertically = (containerHeight - placeable.height) / 2
        with(placementScope) {
            placeable.placeRelative(x = 0, y = centerVertically)
        }
    }
}
