/*
 * Places a shared-bounds element's child at the origin. Around that step it reads this layout's
 * position in the node's root lookahead coordinates. If the shared element has no current bounds
 * yet, that position and the given size become its bounds. The position and size are then passed
 * to onLookaheadResult. When the scope has no coordinates, only the child is placed.
 */
package unnamed

import androidx.compose.animation.SharedBoundsNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.Placeable

private class SharedBoundsPlacement(
    private val placeable: Placeable,
    private val node: SharedBoundsNode,
    private val size: Size,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        val lookaheadOffset = scope.coordinates?.let {
            node.rootLookaheadCoords.localPositionOf(
                sourceCoordinates = it,
                relativeToSource = Offset.Zero
            )
        }
        lookaheadOffset?.let {
            // Existing bounds are kept, so only the first pass with coordinates sets them here.
            if (node.sharedElement.currentBounds == null) {
                node.sharedElement.currentBounds = Rect(offset = it, size = size)
            }
        }
        with(scope) {
            placeable.place(0, 0)
        }
        lookaheadOffset?.let {
            node.sharedElement.onLookaheadResult(
                scopeState = node.state,
                size = size,
                lookaheadOffset = it
            )
        }
    }
}
