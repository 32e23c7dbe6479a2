/*
 * Suspending block that starts the text field selection state's gesture handling within the given
 * pointer input scope, handing onGesture through. It suspends for as long as that call does.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class TextFieldGesturesCoroutine(
    private val selectionState: TextFieldSelectionState,
    private val scope: PointerInputScope,
    private val onGesture: MagnifierCenterSource
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        selectionState.textFieldSelectionGestures(scope, onGesture)
    }
}
