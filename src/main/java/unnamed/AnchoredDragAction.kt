/*
 * Runs a suspending action within the state's anchoredDrag, passing along the anchors supplied by
 * the caller.
 */
package unnamed

import androidx.compose.material.AnchoredDragScope
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.DraggableAnchors

internal suspend fun <T> AnchoredDragAction(
    anchoredDraggableState: AnchoredDraggableState<T>,
    anchors: DraggableAnchors<T>,
    action: suspend AnchoredDragScope.(anchors: DraggableAnchors<T>) -> Unit,
) = anchoredDraggableState.anchoredDrag { action(anchors) }
