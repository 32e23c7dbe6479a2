/*
 * Holds one shared placement block that places no child and does nothing.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

object EmptyPlacementBlock2 {
    val EMPTY: Placeable.PlacementScope.() -> Unit = {}
}
