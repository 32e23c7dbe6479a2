/*
 * Coroutine body that calls release on the held press gesture scope.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScopeImpl
import kotlinx.coroutines.CoroutineScope

internal class PressReleaseAction2(
    private val pressScope: PressGestureScopeImpl
) {
    suspend fun run(scope: CoroutineScope) {
        pressScope.release()
    }
}
