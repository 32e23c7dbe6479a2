/*
 * Pointer-input block that builds drag callbacks around a DragGestureNode and runs the resulting
 * block inside a new coroutine scope for each pointer input session.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// Pointer input handler that runs the drag gesture detection of the node.
class DragGestureHandlerLambda(val node: DragGestureNode) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        // Created on every invocation and handed to two of the callbacks, so both share one
        // tracker instance and nothing carries over between invocations.
        val tracker = VelocityTracker()
        val onDragStart = androidx.compose.foundation.gestures.n(node)
        val onDrag = androidx.compose.foundation.gestures.m(tracker, node)
        val onDragEnd = androidx.compose.foundation.gestures.l(node)
        val onDragCancel = DispatchLambda4(node, 4)
        val onDragConsumed = androidx.compose.foundation.gestures.k(tracker, node)
        val block = androidx.compose.foundation.gestures.j(
            node,
            scope,
            onDragStart,
            onDrag,
            onDragEnd,
            onDragCancel,
            onDragConsumed,
            null,
        )
        // coroutineScope returns only after every coroutine the block launches has finished, and
        // cancelling this pointer scope cancels them too.
        coroutineScope(block as suspend CoroutineScope.() -> Unit)
    }
}
