/*
 * Hands awaitEachGesture, which runs it once per gesture in the pointer scope, a
 * SliderRangeDragGesture built from the range slider state, the shared holder and the calling
 * coroutine scope.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.material3.RangeSliderState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class RangeSliderGestureLambda(private val pointerScope: PointerInputScope, 
                               private val sliderState: RangeSliderState, 
                               private val syncList: InteractionSourceHolder) {

    suspend fun CoroutineScope.invoke() {
        val newContinuation = SliderRangeDragGesture(sliderState, syncList, this)
        pointerScope.awaitEachGesture(newContinuation)
    }
}
