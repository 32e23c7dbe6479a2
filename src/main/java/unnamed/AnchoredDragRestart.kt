/*
 * Runs a drag block against an AnchoredDraggableState, restarting it with the latest anchors
 * whenever state.anchors changes while the block is still running.
 */
package unnamed

import androidx.compose.material3.internal.AnchoredDragScope
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.material3.internal.DraggableAnchors
import androidx.compose.material3.internal.restartable

class AnchoredDragRestart<T>(
	private val state: AnchoredDraggableState<T>,
	private val block: suspend AnchoredDragScope.(DraggableAnchors<T>) -> Unit
) {
	suspend operator fun invoke() {
		restartable({ state.anchors }) { latestAnchors ->
			state.anchoredDragScope.block(latestAnchors)
		}
	}
}
