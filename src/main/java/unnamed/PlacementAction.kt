/*
 * Placement callback that places the stored placeable at offset zero on both axes within its
 * parent.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlacementAction(
    private val placeable: Placeable
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        scope.place(placeable, 0, 0)
    }

}
