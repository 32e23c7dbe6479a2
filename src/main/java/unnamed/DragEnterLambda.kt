/*
 * Handles a drag entering the text field: emits a new hover-enter interaction, stores it on the
 * node, then notifies any receive-content listener.
 */
package unnamed

import androidx.compose.foundation.content.internal.getReceiveContentConfiguration
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.ui.draganddrop.DragAndDropEvent

class DragEnterLambda(
	private val node: TextFieldDecoratorModifierNode
) :
	Function1<DragAndDropEvent, kotlin.Unit> {
	override fun invoke(event: DragAndDropEvent) {
		val enterInteraction: HoverInteraction.Enter = HoverInteraction.Enter()
		// The Boolean from tryEmit is ignored, so an interaction the source cannot take at once is
		// not retried.
		node.interactionSource.tryEmit(enterInteraction)
		node.K = enterInteraction
		node.getReceiveContentConfiguration()?.receiveContentListener?.onDragEnter()
	}
	}
