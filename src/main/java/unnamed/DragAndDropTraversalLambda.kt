/*
 * Visits drag-and-drop nodes at the start of a session and calls each attached node's w with the
 * event. It stores the result in the node's z, registers nodes with a non-null result with the
 * owner's drag-and-drop manager, and records in found whether any node had a non-null result.
 */
package unnamed

import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.requireOwner
import kotlin.jvm.internal.Ref

class DragAndDropTraversalLambda(val dragAndDropEvent: DragAndDropEvent, val node: DragAndDropNode, val found: Ref.BooleanRef) : Function1<DragAndDropNode, TraverseDescendantsAction> {
    override fun invoke(it: DragAndDropNode): TraverseDescendantsAction {
        // A detached node and all of its descendants are skipped.
        if (!it.isAttached) {
            return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
        }
        // z must be null on entry; otherwise error throws IllegalStateException, which ends the
        // traversal.
        if (it.z == null) Unit
        else {
            error(message = "DragAndDropTarget self reference must be null at the start of a drag and drop session")
        }
        it.z = it.w.invoke(dragAndDropEvent)
        if (it.z != null) {
            node.requireOwner().dragAndDropManager.registerNodeInterest(it)
        }
        // found only changes from false to true, so a single non-null z marks the whole traversal
        // as found.
        found.element = found.element || !(it.z == null)
        return TraverseDescendantsAction.ContinueTraversal
    }
}
