/*
 * Suspending wrapper that calls release on the given press gesture scope.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScopeImpl

class PressReleaseCoroutine(
    private val scope: PressGestureScopeImpl
) {
    suspend operator fun invoke() {
        scope.release()
    }
}
