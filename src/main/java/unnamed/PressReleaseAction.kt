/*
 * Suspend action that releases the press gesture scope it holds; the coroutine scope is unused.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScopeImpl
import kotlinx.coroutines.CoroutineScope

class PressReleaseAction(
    val pressGestureScope: PressGestureScopeImpl,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pressGestureScope.release()
    }
}
