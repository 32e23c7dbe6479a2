/*
 * Detects a long press for a tooltip. After a touch or stylus down, it waits up to the long-press
 * timeout for the pointer to lift or be cancelled. If time runs out, it launches the tooltip's
 * show in the outer scope and consumes the next pointer event. Other pointer types are ignored.
 */
package unnamed

import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TooltipLongPressLambda(
	val coroutineScope: CoroutineScope,
	val tooltipState: BasicTooltipState
) {

	suspend fun AwaitPointerEventScope.invoke() {
		val timeout = viewConfiguration.longPressTimeoutMillis
		// The Initial pass sees events before child elements, so this handler can consume them
		// first.
		when (awaitFirstDown(pass = PointerEventPass.Initial).type) {
			PointerType.Touch -> {
				try {
					withTimeout(timeout) {
						waitForUpOrCancellation(pass = PointerEventPass.Initial)
					}
				} catch (e: PointerEventTimeoutCancellationException) {
					// show suspends, so launching it lets this handler go on to consume the next
					// event right away.
					coroutineScope.launch {
						tooltipState.show()
					}
					awaitPointerEvent(pass = PointerEventPass.Initial).changes.forEach { it.consume() }
				}
			}

			PointerType.Stylus -> {
				try {
					withTimeout(timeout) {
						waitForUpOrCancellation(pass = PointerEventPass.Initial)
					}
				} catch (e: PointerEventTimeoutCancellationException) {
					coroutineScope.launch {
						tooltipState.show()
					}
					awaitPointerEvent(pass = PointerEventPass.Initial).changes.forEach { it.consume() }
				}
			}

			else -> { /* When the pointer does not come in contact with a screen, it will be
            ignored. */
			}
		}
	}
}
