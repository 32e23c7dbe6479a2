package unnamed

import androidx.compose.ui.layout.Placeable

/**
 * Places the first placeable at x = 0 and the optional second and third placeables at their
 * given positions.
 */
class PlaceRelativeLambda2(
  private val firstPlaceable: Placeable,
  private val firstX: Int,
  private val secondPlaceable: Placeable?,
  private val secondX: Int,
  private val secondY: Int,
  private val thirdPlaceable: Placeable?,
  private val thirdX: Int,
  private val thirdY: Int
) : (Placeable.PlacementScope) -> Unit {
  /**
   * placeRelative mirrors x in right-to-left layouts. A null second or third placeable is skipped.
   */
  override fun invoke(scope: Placeable.PlacementScope) {
    with(scope) {
      // The first placeable's vertical offset comes from firstX.
      placeRelative(firstPlaceable, x = 0, y = firstX)
      secondPlaceable?.let { this.placeRelative(it, x = secondX, y = secondY) }
      thirdPlaceable?.let { this.placeRelative(it, x = thirdX, y = thirdY) }
    }
  }
}
