/*
 * Runs drag-gesture detection in the pointer input scope, handing each drag to a
 * DragCallbackLambda that wraps block.
 */
package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class DragGestureLambda(private val block: (Any?) -> Unit) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectDragGestures(onDrag = DragCallbackLambda(data = 1, block = block))
    }
}
