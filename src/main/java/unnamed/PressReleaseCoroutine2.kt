/*
 * Coroutine body that ignores its coroutine scope and releases the wrapped press gesture scope
 * when run.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScopeImpl
import kotlinx.coroutines.CoroutineScope

private class PressReleaseCoroutine2(private val scope: PressGestureScopeImpl) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        scope.release()
    }
}
