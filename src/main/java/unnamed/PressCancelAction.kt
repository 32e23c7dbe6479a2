/*
 * Cancels the press tracked by this gesture scope.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScopeImpl

private fun PressGestureScopeImpl.cancelPress() {
    cancel()
}
