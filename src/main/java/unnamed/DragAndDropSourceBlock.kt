/*
 * Suspending block that passes the drag-and-drop source scope on to the parent node's handler.
 */
package unnamed

import androidx.compose.foundation.draganddrop.DragAndDropSourceScope

internal class DragAndDropSourceBlock(
    private val parentNode: HandlerDelegatingNode
) : suspend (DragAndDropSourceScope) -> Unit {
    override suspend fun invoke(p1: DragAndDropSourceScope) {
        parentNode.onDragAndDropSourceBlock(p1)
    }
}
