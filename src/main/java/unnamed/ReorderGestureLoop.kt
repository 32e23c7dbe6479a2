/*
 * Calls awaitLongPressDrag with the reorderable state once per gesture, repeating gesture after
 * gesture until the pointer input scope is cancelled.
 */
package unnamed

import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope

import org.burnoutcrew.reorderable.ReorderableState

suspend fun PointerInputScope.detectLongPressDragAndKeyInput(
    state: ReorderableState<*>,
) {
    forEachGesture {
        awaitLongPressDrag(state)
    }
}
