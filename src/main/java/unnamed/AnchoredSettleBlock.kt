/*
 * Wraps a settle of an anchored draggable state so it can run later as one suspending call with
 * the stored velocity.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material3.internal.AnchoredDraggableState

class AnchoredSettleBlock(
    private val dragState: AnchoredDraggableState<*>,
    private val velocity: Float
) {
    suspend fun run() {
        dragState.settle(velocity)
    }
}
