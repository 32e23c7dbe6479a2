/*
 * Places one measured child at the offset of an anchored draggable state, moving it only along
 * that state's orientation. During lookahead it uses the anchor position of the target value, so
 * the layout is sized as if already settled; otherwise it uses the live offset.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

private class SwipePlacementBlock(
    private val measureScope: MeasureScope,
    private val draggableState: AnchoredOffsetNode,
    private val placeable: Placeable
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) {
            val isLookingAhead = measureScope.isLookingAhead
            val offset =
                if (isLookingAhead) {
                    draggableState.anchorState.anchors.positionOf(draggableState.anchorState.targetValue)
                } else {
                    draggableState.anchorState.requireOffset()
                }
            // Only the axis that matches the orientation gets the offset and the other stays 0, so
            // a horizontal offset of 42.6 places the child at (43, 0).
            val xOffset =
                if (draggableState.orientation == Orientation.Horizontal) {
                    offset
                } else {
                    0f
                }
            val yOffset =
                if (draggableState.orientation == Orientation.Vertical) {
                    offset
                } else {
                    0f
                }

            // roundToInt rounds halves upward, so -3.5 becomes -3; place needs whole pixels.
            val resolvedGlobalX = xOffset.roundToInt()
            val resolvedGlobalY = yOffset.roundToInt()

            // place, unlike placeRelative, does not mirror the offset in right-to-left layouts.
            placeable.place(resolvedGlobalX, resolvedGlobalY)
        }
    }
}
