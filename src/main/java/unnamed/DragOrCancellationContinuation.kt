package unnamed

import androidx.compose.foundation.gestures.awaitDragOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId

internal class DragOrCancellationContinuation(
) {
    /**
     * Always waits on the pointer whose id is 0.
     */
    suspend fun AwaitPointerEventScope.run() = awaitDragOrCancellation(PointerId(0))
}
