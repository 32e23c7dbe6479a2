/*
 * Runs one press-and-release cycle for a pointer. It resets the press scope, waits for the first
 * down, starts the press handler if one is set, then waits for release or cancellation. Updates to
 * the press scope are launched in the outer scope, so pointer handling does not wait on them.
 */
package unnamed

import androidx.compose.foundation.gestures.NoPressGesture
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun AwaitPointerEventScope.PressGestureSuspendLambda(
    scope: CoroutineScope,
    onPress: suspend PressGestureScope.(Offset) -> Unit,
    onTap: ((Offset) -> Unit)?,
    pressScope: PressGestureScopeImpl
) {
    scope.launch { pressScope.reset() }
    val down = awaitFirstDown()
    // Consuming the down stops other detectors from also handling it.
    down.consume()
    // The default no-op press handler is compared by identity and needs no job.
    if (onPress !== NoPressGesture) {
        scope.launch { pressScope.onPress(down.position) }
    }
    val up = waitForUpOrCancellation()
    // A null result means the gesture was cancelled, so the press is cancelled and onTap never
    // runs.
    if (up == null) {
        scope.launch { pressScope.cancel() }
    } else {
        up.consume()
        scope.launch { pressScope.release() }
        onTap?.invoke(up.position)
    }
}
