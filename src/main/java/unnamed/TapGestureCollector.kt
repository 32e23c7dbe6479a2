/*
 * Listens for taps in a pointer-input block; on each tap it clears the press flag before passing
 * the tap offset to the callback.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

class TapGestureCollector(
    private val pressState: MutableState<Boolean>,
    private val onTap: (Offset) -> Unit,
) : suspend PointerInputScope.() -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        // Only onTap is supplied, so press, long-press and double-tap keep the detectTapGestures
        // defaults.
        scope.detectTapGestures(onTap = {
            pressState.value = false
            onTap(it)
        })
    }
}
