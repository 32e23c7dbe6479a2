/*
 * Ends a drag by settling the state held in the node's G along the node's axis H, then picks the
 * velocity to hand back: the settled one at an anchor bound, the incoming one between anchors.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.d
import androidx.compose.ui.unit.Velocity

class AnchoredDragSettle(
    private val draggableNode: d
) {
    suspend operator fun invoke(velocity: Velocity): Velocity {
        val anchoredDraggableState = draggableNode.G
        // Only the component on the drag axis is settled; with H vertical and velocity (3, 50),
        // settle receives 50 and the 3 is dropped.
        val velocityToSettle = if (draggableNode.H == Orientation.Vertical) {
            velocity.y
        } else {
            velocity.x
        }
        val consumedVelocity = anchoredDraggableState.settle(velocityToSettle)
        val newVelocity = if (draggableNode.H == Orientation.Horizontal) {
            Velocity(x = consumedVelocity, y = 0f)
        } else {
            Velocity(x = 0f, y = consumedVelocity)
        }

        val offset = draggableNode.G.requireOffset()
        val min = draggableNode.G.anchors.minAnchor()
        val max = draggableNode.G.anchors.maxAnchor()
        // At either anchor bound the settled velocity is reported, otherwise the original one
        return if (offset >= max || offset <= min) {
            newVelocity
        } else {
            velocity
        }
    }


}
