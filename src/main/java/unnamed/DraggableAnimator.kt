/*
 * Suspends while the anchored draggable state animates to one fixed sliding position, and returns
 * when that animation ends.
 */
package unnamed

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import com.pelrafen.an4.ui.utils.sliders.SlidingPosition

class DraggableAnimator(
    private val state: AnchoredDraggableState<SlidingPosition>,
    private val position: SlidingPosition
) {
    suspend fun animate() {
        state.animateTo(position)
    }
}
