/*
 * Suspending block that starts tap-gesture detection for a text field's selection state. It
 * ignores the coroutine scope it receives. It passes on the pointer scope, the click handler and a
 * TextFieldActionHandler built from the node and the number 8.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.input.pointer.PointerInputScope

import kotlinx.coroutines.CoroutineScope

class TextFieldTapGestureAction(
    private val decoratorNode: TextFieldDecoratorModifierNode,
    private val selectionState: TextFieldSelectionState,
    private val pointerScope: PointerInputScope,
    private val onClick: DispatchLambda8
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The node's interaction source is read on each call, not fixed when this object is built.
        val interactionSource = decoratorNode.interactionSource
        selectionState.detectTextFieldTapGestures(
            pointerScope, interactionSource,
            onClick,
            TextFieldActionHandler(decoratorNode, 8)
        )
    }

}
