/*
 * Keeps the text field's touch mode in step with the pointer kind. Every event on the Initial pass
 * sets inTouchMode to false for a precise pointer and true otherwise, and the loop runs until its
 * coroutine is cancelled.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.isPrecisePointer
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

class PrecisePointerTracker(
    private val selectionState: TextFieldSelectionState
) {
    suspend fun AwaitPointerEventScope.track() {
        while (true) {
            awaitPointerEvent(PointerEventPass.Initial).let { change ->
                selectionState.inTouchMode = !change.isPrecisePointer()
            }
        }
    }
}
