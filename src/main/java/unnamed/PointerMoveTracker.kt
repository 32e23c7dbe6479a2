/*
 * Reports pointer positions from a pointer-input block until its coroutine context is cancelled.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive

suspend fun AwaitPointerEventScope.trackPointerMoves(
    currentCoroutineContext: CoroutineContext,
    pass: PointerEventPass,
    onMove: (Offset) -> Unit
) {
    var lastPosition: Offset? = null

    // Cancellation is checked only between events, so the loop ends after the next event arrives.
    while (currentCoroutineContext.isActive) {
        val event = awaitPointerEvent(pass = pass)

        // Only Move, Enter and Exit count, using the first change's position; a position equal to
        // the last reported one is dropped, so onMove never sees the same spot twice in a row.
        val position = if (event.type == PointerEventType.Move ||
            event.type == PointerEventType.Enter ||
            event.type == PointerEventType.Exit
        ) {
            val pos = event.changes.first().position
            if (pos != lastPosition) pos else null
        } else {
            null
        }

        if (position != null) {
            lastPosition = position
            onMove(position)
        }

    }
}
