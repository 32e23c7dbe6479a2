/*
 * Placement block that puts the captured placeable at the origin, unmirrored in right-to-left
 * layouts.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceLambda(val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        scope.place(placeable, 0, 0)
    }
}
