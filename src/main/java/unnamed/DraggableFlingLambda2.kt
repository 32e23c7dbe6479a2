package unnamed

import androidx.compose.foundation.gestures.DraggableNode
import kotlinx.coroutines.CoroutineScope

/**
 * Reverses the velocity if needed, takes its component along the node's
 * orientation and passes it to the node's drag-stopped callback.
 */
internal suspend fun CoroutineScope.draggableFlingLambda2(
    draggableNode: DraggableNode,
    packedVelocity: Long,
) {
    val reversed = reverseIfNeeded(draggableNode, packedVelocity)
    // Keeps only the velocity component along the node's orientation, as a signed float.
    val signedVelocity = reversed.toFloat(draggableNode.orientation)
    draggableNode.onDragStopped(this, signedVelocity)
}
