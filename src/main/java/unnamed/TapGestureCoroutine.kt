/*
 * Watches the pointer scope for taps and reports each one through an ActionLambda built around
 * onTap; run suspends until cancelled.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

public class TapGestureCoroutine(private val onTap: () -> Unit) {
    @Suppress("FunctionName")
    public suspend fun run(pointerScope: PointerInputScope) {
        pointerScope.detectTapGestures(onTap = ActionLambda(7, onTap))
    }
}
