/*
 * A placement lambda that puts the placeable at x 0, raised by offset, so an offset of 10 places
 * its top at y -10.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceWithOffset2(
        val offset: Int,
        val placeable: Placeable
    ) : (Placeable.PlacementScope) -> Unit {
        override fun invoke(scope: Placeable.PlacementScope) {
            with(scope) {
                placeable.place(0, -offset)
            }
        }
    }
