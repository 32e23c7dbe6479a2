/*
 * Placement block that places nothing; share the single INSTANCE instead of creating new ones.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class EmptyPlacementBlock4 : Function1<Placeable.PlacementScope, Unit> {
  companion object {
    val INSTANCE = EmptyPlacementBlock4()
  }

  override fun invoke(scope: Placeable.PlacementScope) {}
}
