/*
 * Supplies one shared placement block that places no children; EMPTY is the reusable instance.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

/**
 * Placement block that places nothing.
 */
private class NoOpPlacement : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = Unit

    companion object {
        val EMPTY = NoOpPlacement()
    }
}
