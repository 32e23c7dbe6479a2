/*
 * Runs the node's pointer input handler inside a coroutine, passing the node itself as the
 * argument.
 */
package unnamed

import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import kotlinx.coroutines.CoroutineScope

class PointerInputCoroutine(private val node: SuspendingPointerInputModifierNodeImpl) {
    suspend operator fun invoke(scope: CoroutineScope) {
        node.pointerInputHandler.invoke(node)
    }
}
