/*
 * Visitor for a drag-and-drop tree walk that ends the drag on each attached node. A detached node
 * has its whole subtree skipped. An attached node gets onEnded on z if z is set, then z and y are
 * cleared and the walk continues into its children.
 */
package unnamed

import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropNode
import androidx.compose.ui.node.TraversableNode

class DragEndAction(
    private val event: DragAndDropEvent
) : (DragAndDropNode) -> TraversableNode.Companion.TraverseDescendantsAction {

    override operator fun invoke(
        node: DragAndDropNode
    ): TraversableNode.Companion.TraverseDescendantsAction =
        if (!node.node.isAttached) {
            TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
        } else {
            node.z?.onEnded(event)
            node.z = null
            node.y = null
            TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal
        }
}
