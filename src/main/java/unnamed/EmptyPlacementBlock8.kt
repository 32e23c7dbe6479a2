/*
 * Placement block that places nothing; emptyPlacement is one shared instance of it.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

private class EmptyPlacementBlock8 : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {}

    companion object {
        val emptyPlacement = EmptyPlacementBlock8()
    }
}
