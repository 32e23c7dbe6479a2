/*
 * Places one measured child at the parent's origin, with zero offset on both axes.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceableLambda2(
  private val placeable: Placeable,
) : Function1<Placeable.PlacementScope, Unit> {
  override operator fun invoke(
    scope: Placeable.PlacementScope,
  ) 
    = with(scope) { placeable.place(0, 0) }
  
}
