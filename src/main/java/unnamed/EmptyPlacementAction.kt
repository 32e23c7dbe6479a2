/*
 * A Compose placement action whose invoke does nothing, and EMPTY is one shared instance.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class EmptyPlacementAction(arity: Int) : Function1<Placeable.PlacementScope, Unit> {
  override fun invoke(p1: Placeable.PlacementScope) {}

  companion object {
    @JvmField
    val EMPTY = EmptyPlacementAction(1)
  }
}
