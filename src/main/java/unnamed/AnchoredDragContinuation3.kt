/*
 * Exposes the three-argument anchoredDrag of AnchoredDraggableState as an extension. It passes the
 * target value, mutate priority and block through unchanged, and the block receives the current
 * anchors and that target value.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.internal.AnchoredDragScope
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.material3.internal.DraggableAnchors

/**
 * Runs the three-argument [AnchoredDraggableState.anchoredDrag] on this state.
 */
suspend fun <T> AnchoredDraggableState<T>.anchoredDragContinuation3(
    targetValue: T,
    dragPriority: MutatePriority,
    block: suspend AnchoredDragScope.(anchors: DraggableAnchors<T>, targetValue: T) -> Unit
) {
    anchoredDrag(targetValue, dragPriority, block)
}
