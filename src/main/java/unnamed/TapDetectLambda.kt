/*
 * Installs a tap detector whose only callback is onPress, a TapHandler built over the pressed
 * state with selector 1. Taps, double taps and long presses keep their defaults.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

class TapDetectLambda(private val pressedState: MutableState<Boolean>) : suspend PointerInputScope.() -> Unit {
    override suspend fun invoke(pointerScope: PointerInputScope) {
        pointerScope.apply {
            detectTapGestures(
                onPress = TapHandler(pressedState, 1)
            )
        }
    }
}
