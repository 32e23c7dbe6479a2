/*
 * Suspend action that cancels the current press in the given press-gesture scope when run from a
 * coroutine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.PressGestureScopeImpl
import kotlinx.coroutines.CoroutineScope

public class PressGestureCancelAction(
    private val pressScope: PressGestureScopeImpl,
) {

    public suspend fun invoke(scope: CoroutineScope) {
        pressScope.cancel()
    }
}
