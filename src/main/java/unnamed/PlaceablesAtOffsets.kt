/*
 * Placement lambda that puts each placeable at x 0 and at the y offset of the same index. yOffsets
 * needs at least as many entries.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceablesAtOffsets(
    private val placeables: List<Placeable>,
    private val yOffsets: Array<Int>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        placeables.forEachIndexed { index, placeable ->
            with(scope) {
                placeable.placeRelative(0, yOffsets[index])
            }
        }
    }
}
