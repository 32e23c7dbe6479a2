/*
 * Suspends in the pointer input scope detecting taps and calls onTap for each one; no other
 * gesture callbacks are passed.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class DetectTapGesturesCoroutine(val onTap: () -> Unit) {

    suspend operator fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(
            onTap = { onTap.invoke() }
        )
    }
}
