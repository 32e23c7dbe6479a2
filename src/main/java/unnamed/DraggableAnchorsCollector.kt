package unnamed

import androidx.compose.material3.internal.AnchoredDragScope
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.material3.internal.DraggableAnchors

// Runs the block in this state's drag scope for the given anchors.
internal suspend fun <T> AnchoredDraggableState<T>.collect(
    anchors: DraggableAnchors<T>,
    block: suspend (
        scope: AnchoredDragScope,
        anchors: DraggableAnchors<T>
    ) -> Unit
) {
    // Anchors are passed through as given rather than read from the state.
    block(anchoredDragScope, anchors)
}
