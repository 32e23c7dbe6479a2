/*
 * Runs tap gesture detection in a pointer input scope and hands each press to a TapHandler built
 * around the shared nullable boolean state.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

class TapPointerListener(private val stateThatControls: MutableState<Boolean?>) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(pointerInputScope: PointerInputScope) {
        pointerInputScope.detectTapGestures(
            onPress = TapHandler(stateThatControls, null, 0)
        )
    }
}
