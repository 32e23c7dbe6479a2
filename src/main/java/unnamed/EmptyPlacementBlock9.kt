/*
 * A single shared no-op placement lambda for layouts that place nothing.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class EmptyPlacementBlock9 : Function1<Placeable.PlacementScope, Unit> {
  override fun invoke(receiver: Placeable.PlacementScope) {}

  companion object {
    val emptyBlock = EmptyPlacementBlock9()
  }
}
