/*
 * Pointer-input block that starts the drag-and-drop source handler of the source node. It passes
 * in a handler object built from the current pointer scope, the modifier node and the source node
 * itself.
 */
package unnamed

import androidx.compose.foundation.draganddrop.DragAndDropSourceNode
import androidx.compose.foundation.draganddrop.`DragAndDropSourceNode$1$1`
import androidx.compose.ui.draganddrop.DragAndDropModifierNode
import androidx.compose.ui.input.pointer.PointerInputScope

class DragSourceHandler(
    private val sourceNode: DragAndDropSourceNode,
    private val modifierNode: DragAndDropModifierNode
) : suspend (PointerInputScope) -> Unit {

    override suspend operator fun invoke(pointerInputScope: PointerInputScope) {
        sourceNode.dragAndDropSourceHandler(
            `DragAndDropSourceNode$1$1`(
                pointerInputScope,
                modifierNode,
                sourceNode
            )
        )
    }

}
