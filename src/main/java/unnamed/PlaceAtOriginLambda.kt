/*
 * Places one wrapped placeable at the origin, the top-left corner, of its placement scope.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

internal class PlaceAtOriginLambda(
    private val placeable: Placeable,
) : Function1<Placeable.PlacementScope, Unit> {
    override operator fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placeable.place(0, 0)
        }
    }
}
