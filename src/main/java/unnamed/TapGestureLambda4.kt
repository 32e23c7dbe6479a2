/*
 * Runs tap detection in a pointer input scope and hands every press to a PressStateLambda built
 * with the given state. No tap, double tap or long press handler is set.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

class TapGestureLambda4(
    private val state: MutableState<*>
) : suspend (PointerInputScope) -> Unit {
    override suspend operator fun invoke(p1: PointerInputScope) {
        p1.detectTapGestures(
            onPress = PressStateLambda(state, null, 5) as suspend PressGestureScope.(Offset) -> Unit
        )
    }
}
