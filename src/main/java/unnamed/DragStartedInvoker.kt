/*
 * Calls the node's J member with this coroutine scope and the drag start position.
 */
package unnamed

import androidx.compose.foundation.gestures.Draggable2DNode
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.dragStarted(draggable2DNode: Draggable2DNode, startPosition: Offset) {
    draggable2DNode.J.invoke(this, startPosition)
}
