/*
 * Hands a pointer input scope to the text field selection state's handle-gesture processing,
 * always passing false as the second argument.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.input.pointer.PointerInputScope

internal class SelectionGesturesCoroutine(
    val selectionState: TextFieldSelectionState
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(pointerScope: PointerInputScope) {
        selectionState.selectionHandleGestures(
            pointerScope,
            false
        )
    }
}
