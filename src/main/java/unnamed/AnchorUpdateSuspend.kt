/*
 * Runs the given suspending block with the state's anchoredDragScope as its receiver and passes
 * the supplied anchors to it unchanged.
 */
package unnamed

import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors

suspend fun <T : Any> anchorUpdateSuspend(
    state: AnchoredDraggableState<T>,
    anchors: DraggableAnchors<T>,
    updateAnchors: suspend AnchoredDragScope.(actualNewAnchors: DraggableAnchors<T>) -> Unit,
) {
    state.anchoredDragScope.updateAnchors(anchors)
}
