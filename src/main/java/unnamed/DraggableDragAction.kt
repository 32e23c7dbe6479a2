/*
 * Suspending drag callback that invokes the node's J with the caller's coroutine scope and the
 * position captured at construction.
 */
package unnamed

import androidx.compose.foundation.gestures.DraggableNode
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

class DraggableDragAction(
    private val node: DraggableNode,
    private val position: Offset,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        node.J.invoke(scope, position)
    }
}
