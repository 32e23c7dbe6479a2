/*
 * Suspending callback that resets the given press gesture scope when invoked.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScopeImpl

class PressResetSuspend(
    private val pressScope: PressGestureScopeImpl
) {
    suspend operator fun invoke() {
        pressScope.reset()
    }
}
