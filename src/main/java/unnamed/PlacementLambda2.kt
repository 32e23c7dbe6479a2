/*
 * Places a layout's children in two passes: first those with a fixed offset, then those whose
 * offset lambda is evaluated at placement time.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.unit.IntOffset

/**
 * Places the children with fixed offsets first, then those whose offset is computed lazily.
 */
internal class PlacementLambda2(
  private val `$immediatePlacement`: ArrayList<Pair<Placeable, IntOffset>>?,
  private val `$place`: List<Pair<Placeable, (() -> IntOffset)?>>?,
) : Function1<PlacementScope, Unit> {
  override fun invoke(scope: PlacementScope) {
    `$immediatePlacement`?.forEach{
      val placeable = it.first
      val position = it.second
      with(scope) { placeable.place(position) }
    }

    `$place`?.forEach {
      val placeable = it.first
      val position = it.second
      val offset = position?.invoke()
      // A missing offset lambda places the child at the origin, and a null list is skipped
      // entirely.
      with(scope) { placeable.place(offset?: IntOffset.Zero) }
    }
  }
}
