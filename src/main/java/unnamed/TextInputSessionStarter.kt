/*
 * Starts input on the session, then suspends until cancelled, never returning normally;
 * cancellation runs the registered CancellationCallback.
 */
package unnamed

import androidx.compose.ui.platform.AndroidPlatformTextInputSession
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun InputSessionScope.startInputSession(session: AndroidPlatformTextInputSession): Nothing {
    suspendCancellableCoroutine<Nothing> { continuation ->
        session.b.startInput()

        continuation.invokeOnCancellation(CancellationCallback(5, this, session))
    }
}
