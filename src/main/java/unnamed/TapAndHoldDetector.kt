package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.text.input.internal.selection.TapOnPosition
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

/** Reports the first down position, then calls [onRelease] once that pointer is no longer pressed. */
private suspend fun AwaitPointerEventScope.TapAndHoldDetector(
    tapPosition: TapOnPosition,
    onRelease: (() -> Unit)?,
) {
    // The down is taken even if another handler already consumed it.
    val down = awaitFirstDown(requireUnconsumed = false)
    tapPosition.onEvent(down.position)

    // Without onRelease, only the down position is reported.
    if (onRelease == null) return

    while (true) {
        val event = awaitPointerEvent()
        // Only the original pointer counts. If its id is missing from the changes, that is treated
        // as a release.
        val isStillDown = event.changes.any {
            it.id == down.id && it.pressed
        }
        if (!isStillDown) {
            onRelease()
            break
        }
    }
}
