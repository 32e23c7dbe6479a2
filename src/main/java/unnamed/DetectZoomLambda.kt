/*
 * Runs zoom-gesture detection in a pointer-input scope, using the settings, event channel and
 * callback held by TransformEventState, and reports TransformStopped whenever detection ends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.TransformEvent
import androidx.compose.foundation.gestures.detectZoom
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class DetectZoomLambda(
    private val state: TransformEventState,
    private val scope: CoroutineScope
) {

    suspend fun AwaitPointerEventScope.invoke() {
        try {
            try {
                detectZoom(
                    state.lockRotationOnZoomPan,
                    state.events,
                    state.onTransform
                )
            } catch (e: CancellationException) {
                // A cancellation is swallowed while the outer scope is still active, so only
                // cancelling the scope itself propagates.
                if (!scope.isActive) throw e
            }
        } finally {
            // trySend does not suspend, so it still works during cancellation; if the channel
            // cannot take the event, the event is dropped.
            state.events.trySend(TransformEvent.TransformStopped)
        }
    }
}
