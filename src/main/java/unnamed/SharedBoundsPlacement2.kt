/*
 * Places a child for a shared-bounds transition. Without a match it records the current bounds and
 * places the child at the origin. With a match it moves the child to the top-left of the animated
 * or stored bounds, taken relative to the child's own position in root coordinates.
 */
package unnamed

import androidx.compose.animation.SharedBoundsNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

private class SharedBoundsPlacement2(
    private val node: SharedBoundsNode,
    private val placeable: Placeable
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        if (!node.sharedElement.foundMatch) {
            placementScope.coordinates?.let(node::updateCurrentBounds)
            with(placementScope) { placeable.place(0, 0) }
        } else {
            // The animation starts only when a target exists, and currentBounds must then be
            // non-null or the !! throws.
            if (node.sharedElement.targetBounds != null) {
                node.boundsAnimation.animate(
                    node.sharedElement.currentBounds!!,
                    node.sharedElement.targetBounds!!
                )
            }
            val value = node.boundsAnimation.value
            val topLeft =
                placementScope.coordinates?.let {
                    node.rootCoords.localPositionOf(it, Offset.Zero)
                }
            val position =
                if (value != null) {
                    // While the animation is targeted, its value is stored as the shared element's
                    // current bounds.
                    if (node.boundsAnimation.target) {
                        node.sharedElement.currentBounds = value
                    }
                    value.topLeft
                } else {
                    if (node.boundsAnimation.target) {
                        placementScope.coordinates?.let(node::updateCurrentBounds)
                    }
                    node.sharedElement.currentBounds!!.topLeft
                }
            // Without coordinates there is nothing to offset against
            val delta = if (topLeft != null) position - topLeft else Offset.Zero
            // Example: a position of (100, 50) and a topLeft of (80, 20) give a delta of (20, 30),
            // which is rounded to whole pixels.
            with(placementScope) { placeable.place(delta.x.roundToInt(), delta.y.roundToInt()) }
        }
    }
}
