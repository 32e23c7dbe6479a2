/*
 * Places one measured child inside its parent at the offset that the node's alignmentCallback
 * computes from the leftover space and the layout direction. The callback is read each time
 * placement runs.
 */
package unnamed

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize

class PlaceAlignedLambda(
    private val layoutState: AlignedContentNode,
    private val parentWidth: Int,
    private val placeable: Placeable,
    private val parentHeight: Int,
    private val measureScope: MeasureScope,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        val alignment = layoutState.alignmentCallback
        val width = placeable.width
        // For example, a 100x50 parent with a 60x20 child passes IntSize(40, 30).
        val offset = alignment.invoke(
            IntSize(parentWidth - width, parentHeight - placeable.height),
            measureScope.layoutDirection,
        )
        // place does not mirror in right-to-left layouts, so any mirroring is left to the
        // callback.
        scope.place(placeable, offset)
    }
}
