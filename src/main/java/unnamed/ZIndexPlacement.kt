/*
 * Places the single measured child at the origin, reading its z-index from zIndexNode at each
 * placement.
 */
package unnamed

import androidx.compose.ui.ZIndexNode
import androidx.compose.ui.layout.Placeable

class ZIndexPlacement(
  val placeable: Placeable,
  val zIndexNode: ZIndexNode
) : (Placeable.PlacementScope) -> Unit {
  override fun invoke(scope: Placeable.PlacementScope) = with(scope) {
    placeable.place(
      0,
      0,
      zIndex = zIndexNode.zIndex
    )
  }
}
