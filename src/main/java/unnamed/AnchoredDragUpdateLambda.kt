/*
 * Adapts an anchors-plus-target pair into a call of the stored updater, passing the drag scope
 * taken from the draggable state on each call.
 */
package unnamed

import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors

class AnchoredDragUpdateLambda(
    private val anchorsUpdater: suspend (AnchoredDragScope, DraggableAnchors<Any>, Any) -> Unit,
    private val draggableState: AnchoredDraggableState<Any>,
) {
    suspend operator fun invoke(pair: Pair<DraggableAnchors<Any>, Any>) {
        val pair = pair
        val newAnchors = pair.first
        val newTarget = pair.second
        // Read on every call, not cached when the object is built.
        val dragScope = draggableState.anchoredDragScope
        anchorsUpdater(dragScope, newAnchors, newTarget)
    }
}
