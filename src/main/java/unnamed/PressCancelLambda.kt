/*
 * A suspending block that ignores its coroutine scope and only calls cancel on the captured press
 * gesture scope.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScopeImpl
import kotlinx.coroutines.CoroutineScope

class PressCancelLambda(val pressScope: PressGestureScopeImpl) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        pressScope.cancel()
    }
}
