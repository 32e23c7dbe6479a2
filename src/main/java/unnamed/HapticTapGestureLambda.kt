/*
 * Installs a tap detector on the pointer scope whose tap callback is a HapticTapHandler built from
 * the haptic feedback, the tap callback, the scope itself, both state holders and selector 5.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerInputScope

class HapticTapGestureLambda(
    private val haptic: HapticFeedback,
    private val onTap: Function2<PointerInputScope, Offset, Unit>,
    private val pressedState: MutableState<Boolean>,
    private val releasedState: MutableState<Boolean>
) : suspend PointerInputScope.() -> Unit {
    override suspend fun invoke(pointerScope: PointerInputScope) {
        pointerScope.apply {
            // detectTapGestures keeps handling gestures until the pointer input coroutine is
            // cancelled, so invoke does not return while gestures are being watched.
            detectTapGestures(
                onTap = HapticTapHandler(haptic, onTap, pointerScope, pressedState, releasedState, 5)
            )
        }
    }
}
