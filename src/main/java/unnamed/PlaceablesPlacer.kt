/*
 * Places the single placeable and then each placeable in the list at the origin, so placeables
 * placed later draw over earlier ones.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

internal class PlaceablesPlacer(
    private val placeable: Placeable,
    private val placeables: List<Placeable>
) :
    (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placeable.placeRelative(0, 0)
            placeables.forEachIndexed { _, it ->
                it.placeRelative(0, 0)
            }
        }
    }
}
