/*
 * Places the placeable at x 0, shifted up by offset pixels: an offset of 20 puts it at y −20.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

private class NegativeOffsetPlacement(
    private val placeable: Placeable,
    private val offset: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placeable.place(0, -offset)
        }
    }
}
