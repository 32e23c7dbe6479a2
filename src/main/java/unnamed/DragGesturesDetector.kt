/*
 * Turns pointer input into drag handling: invoke runs detectDragGestures on the given scope and
 * passes it one DragGestureCallback, built from the box scope, the drag limits and the two shared
 * states, which is called for each drag movement.
 */
package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

/** Detects drag gestures on the pointer input and hands each drag to DragGestureCallback. */
class DragGesturesDetector(
    private val minDrag: Float,
    private val maxDrag: Float,
    private val boxScope: BoxWithConstraintsScope,
    private val topPadding: MutableState<Any?>,
    private val dragAreaHeight: MutableState<Any?>,
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        // Only onDrag is supplied, so drag start, end and cancel fall back to the library's
        // defaults.
        scope.detectDragGestures(
            onDrag = DragGestureCallback(boxScope, minDrag, maxDrag, topPadding, dragAreaHeight),
        )
    }
}
