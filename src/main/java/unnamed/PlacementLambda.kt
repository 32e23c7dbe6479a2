/*
 * Placement block that places the captured placeable at offset zero, mirrored in right-to-left
 * layouts.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlacementLambda(private val placeable: Placeable) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        scope.placeRelative(this.placeable, 0, 0)
    }
}
