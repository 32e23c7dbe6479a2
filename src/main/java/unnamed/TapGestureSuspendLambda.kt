/*
 * Suspends while detecting taps in this pointer scope, using an ActionLambda built from onTap as
 * the tap handler.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.tapGestureSuspendLambda(onTap: () -> Unit) {
    detectTapGestures(onTap = ActionLambda(8, onTap))
}
