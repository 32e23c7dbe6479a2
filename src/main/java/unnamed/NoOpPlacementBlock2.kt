/*
 * Placement block that places nothing, the same as NoOpPlacementBlock.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

object NoOpPlacementBlock2 : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {}
}
