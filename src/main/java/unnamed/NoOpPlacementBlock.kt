/*
 * Placement block that places nothing when invoked.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

object NoOpPlacementBlock: Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {}
}
