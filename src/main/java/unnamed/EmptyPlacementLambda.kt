/*
 * A stateless placement block that positions no placeables, so nothing is placed when it runs.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

object EmptyPlacementLambda : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {}
}
