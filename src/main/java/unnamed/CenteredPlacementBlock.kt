/*
 * Placement block that first puts an optional placeable at the centre of a width-by-height area,
 * then puts the two required placeables at fixed coordinates given at construction.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

internal class CenteredPlacementBlock(
    private val firstX: Int,
    private val firstY: Int,
    private val secondX: Int,
    private val secondY: Int,
    private val width: Int,
    private val height: Int,
    private val centeredPlaceable: Placeable?,
    private val firstPlaceable: Placeable,
    private val secondPlaceable: Placeable
) : (Placeable.PlacementScope.() -> Unit) {

    override fun invoke(layout: Placeable.PlacementScope) {
        with(layout) {
            // Centring uses integer halving: a width of 100 and a child width of 31 give x = 34.
            // When this placeable is null, only the two fixed ones are placed.
            centeredPlaceable?.let {
                it.placeRelative((width - it.width) / 2, (height - it.height) / 2)
            }

            firstPlaceable.placeRelative(firstX, firstY)
            secondPlaceable.placeRelative(secondX, secondY)
        }
    }
}
