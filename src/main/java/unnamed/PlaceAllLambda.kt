/*
 * Places every child at the top-start corner in list order, so later ones draw on top.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

private class PlaceAllLambda(private val placeables: List<Placeable>) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        for (i in placeables.indices) {
            scope.placeRelative(placeables[i], 0, 0)
        }
    }
}
