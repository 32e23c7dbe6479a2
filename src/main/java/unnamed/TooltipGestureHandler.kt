/*
 * Detects a touch or stylus long press and shows a tooltip in response. The first down is awaited
 * in the Initial pass. If no up or cancel arrives within the long-press timeout, withTimeout
 * throws, and the tooltip is launched in the given scope while the handler waits for the press to
 * end.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.material3.TooltipState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TooltipGestureHandler(
    private val coroutineScope: CoroutineScope,
    private val tooltipState: TooltipState
) {

    suspend fun AwaitPointerEventScope.handle() {
        val pressScope = MutableStateFlow(false)
        val timeout: Long = viewConfiguration.longPressTimeoutMillis
        val pass = PointerEventPass.Initial
        val down = awaitFirstDown(pass = pass)
        // Only touch and stylus input can long-press to show the tooltip
        if (down.type != PointerType.Touch && down.type != PointerType.Stylus) return

        try {
            withTimeout(timeout) {
                waitForUpOrCancellation(pass)
            }
        } catch (e: PointerEventTimeoutCancellationException) {
            // The press outlasted the long-press timeout: show the tooltip
            coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
                // UNDISPATCHED start runs this up to its first suspension before the handler goes
                // on waiting for the release.
                showTooltip(
                    isInteracting = pressScope,
                    tooltipState = tooltipState
                )
            }
            // Consuming the release that ends a long press keeps other pointer handlers from
            // acting on it again.
            val change = waitForUpOrCancellation(pass)
            if (change != null) change.consume()
        } finally {
            // Emitting false here marks the interaction as finished on every exit path: short
            // press, long press or cancellation.
            pressScope.tryEmit(false)
        }
    }
}
