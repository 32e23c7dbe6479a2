/*
 * Delegates to a DragAndDropModifierNode added on attach and removed on detach; each event reads
 * onDragCallback afresh, so later changes apply and a null callback answers false.
 */
package unnamed

import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropModifierNode
import androidx.compose.ui.draganddrop.DragAndDropTarget
import androidx.compose.ui.node.DelegatingNode

class DragAndDropNode2 : DelegatingNode() {
	var dragAndDropTarget: DragAndDropTarget? = null
	var onDragCallback:
		((event: DragAndDropEvent) -> Boolean)? = null

	var dragAndDropNode: DragAndDropModifierNode? = null

	override fun onAttach() {
		// dragAndDropTarget must be non-null before attach, or the !! throws.
		dragAndDropNode = delegate(
			DragAndDropModifierNode(
				{ event -> onDragCallback?.invoke(event) ?: false },
				dragAndDropTarget!!
			)
		)
	}

	override fun onDetach() {
		undelegate(dragAndDropNode!!)
	}
}
