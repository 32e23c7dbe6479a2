/*
 * Pointer input body that detects taps and hands each press to a TapGestureHandler built from the
 * pressed state.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TapGestureLambda2(
    private val pressedState: MutableState<Boolean>
) {
    suspend fun detect(scope: PointerInputScope) {
        scope.detectTapGestures(
            onPress = TapGestureHandler(pressedState, null, 2),
        )
    }
}
