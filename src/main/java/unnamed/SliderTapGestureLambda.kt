/*
 * Adds tap detection to a slider's pointer input. Presses go to ClockDialTapPressLambda and
 * completed taps go to SliderTapHandler, and both share the same SliderState.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.SliderState
import androidx.compose.ui.input.pointer.PointerInputScope

class SliderTapGestureLambda(private val sliderState: SliderState) {
    suspend operator fun invoke(scope: PointerInputScope) {
        val onPress = ClockDialTapPressLambda(sliderState, null, 1)
        val onTap = SliderTapHandler(sliderState, 2)
        // Suspends while the pointer input scope is active.
        scope.detectTapGestures(onPress = onPress, onTap = onTap)
    }
}
