/*
 * Classifies one pointer gesture as a tap, double tap or long press and calls the matching
 * callbacks, while moving a shared press scope through reset, press, release or cancel. Press
 * scope updates are launched on the given coroutine scope so they don't hold up pointer handling,
 * while tap callbacks run inline. A long press is found by timing out the wait for the pointer to
 * go up. The code waits for a second press only when onDoubleTap is set.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerInputChange

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun AwaitPointerEventScope.detectTapGestures(
    scope: CoroutineScope,
    onPress: suspend PressGestureScope.(Offset) -> Unit,
    onLongPress: ((Offset) -> Unit)?,
    onDoubleTap: ((Offset) -> Unit)?,
    onTap: ((Offset) -> Unit)?,
    pressScope: PressGestureScopeImpl
) {
    // Wait for the first tap down.
    val firstDown = awaitFirstDown()
    // Marks the down as consumed so that other pointer handlers can see it is already taken.
    firstDown.consume()

    scope.launch { pressScope.reset() }
    // NoPressGesture is compared by identity, so onPress runs only when the caller supplied a
    // handler of its own.
    if (onPress !== NoPressGesture) {
        scope.launch { pressScope.onPress(firstDown.position) }
    }

    // Without a long press handler the timeout is practically never reached.
    val longPressTimeout =
        if (onLongPress != null) viewConfiguration.longPressTimeoutMillis else Long.MAX_VALUE / 2

    // Wait for the first tap up or a long press
    var upOrCancel: PointerInputChange? = null
    try {
        upOrCancel = withTimeout(longPressTimeout) { waitForUpOrCancellation() }
        if (upOrCancel == null) {
            scope.launch { pressScope.cancel() } // tap-up was canceled
        } else {
            upOrCancel.consume()
            scope.launch { pressScope.release() }
        }
    } catch (e: PointerEventTimeoutCancellationException) {
        onLongPress?.invoke(firstDown.position)
        // After a long press the rest of the gesture is consumed, and no tap follows because
        // upOrCancel stays null.
        consumeUntilUp()
        scope.launch { pressScope.release() }
    }

    val finalUp = upOrCancel ?: return

    if (onDoubleTap == null) {
        onTap?.invoke(finalUp.position) // invoke a simple tap
        return
    }

    // When this yields null, the first release is reported as a single tap.
    val secondDown = awaitSecondDown(finalUp)

    if (secondDown == null) {
        onTap?.invoke(finalUp.position) // invoke a simple tap
        return
    }

    // The second tap started.
    scope.launch { pressScope.reset() }
    if (onPress !== NoPressGesture) {
        scope.launch { pressScope.onPress(secondDown.position) }
    }

    try {
        withTimeout(longPressTimeout) {
            val secondUp = waitForUpOrCancellation()
            if (secondUp != null) {
                secondUp.consume()
                scope.launch { pressScope.release() }
                onDoubleTap(secondUp.position)
            } else {
                scope.launch { pressScope.cancel() }
                // A cancelled second press still reports the first release as a tap.
                onTap?.invoke(finalUp.position)
            }
        }
    } catch (e: PointerEventTimeoutCancellationException) {
        // The second tap was held long enough to become a long press.
        onTap?.invoke(finalUp.position)
        onLongPress?.invoke(secondDown.position)
        consumeUntilUp()
        scope.launch { pressScope.release() }
    }
}
