/*
 * Turns an anchored draggable state into a snapshot flow and hands each emitted value to a
 * collector that receives the offset, anchors and dragging states.
 */
package unnamed

import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.DraggableAnchors
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class AnchoredDragCollector<T>(private val draggableState: AnchoredDraggableState<T>,
                                       private val offsetState: State<Float?>,
                                       private val anchorsState: State<DraggableAnchors<T>>,
                                       private val draggingState: MutableState<Boolean>
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // collectLatest cancels the handling of an older value as soon as a newer one arrives, and
        // snapshotFlow does not complete on its own, so this call suspends until the coroutine is
        // cancelled.
        snapshotFlow(AnchoredDraggableValueProvider(draggableState, 5))
            .collectLatest(SwitchCheckedCollector(offsetState, anchorsState, draggingState))
    }

}
