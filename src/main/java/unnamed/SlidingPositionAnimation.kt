/*
 * Animates an anchored draggable state to one fixed sliding position; animate suspends until that
 * animation ends or is cancelled.
 */
package unnamed

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import com.pelrafen.an4.ui.utils.sliders.SlidingPosition

class SlidingPositionAnimation(
    private val state: AnchoredDraggableState<SlidingPosition>,
    private val position: SlidingPosition,
){
    suspend fun animate(){
       state.animateTo(position)
    }
}
