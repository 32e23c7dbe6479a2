/*
 * Binds a pointer id so that, when run inside a pointer event scope, it suspends until that
 * pointer's next drag or its cancellation, and returns the awaited result.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitDragOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId

internal class DragOrCancellationContinuation(
    private val pointerId: PointerId
) {
    /**
     * Waits on the pointer given as pointerId.
     */
    suspend fun AwaitPointerEventScope.run() = awaitDragOrCancellation(pointerId)
}
