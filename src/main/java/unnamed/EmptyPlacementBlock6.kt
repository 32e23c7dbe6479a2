/*
 * A placement block that places nothing, for layouts without children.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

object EmptyPlacementBlock6 : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Nothing to place.
    }
}
