/*
 * Coroutine body that runs the tooltip pointer event handler inside the pointer input scope's
 * event loop, passing it the coroutine scope and tooltip state.
 */
package unnamed

import androidx.compose.material3.TooltipState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class TooltipPointerInputCoroutine(
    private val pointerInputScope: PointerInputScope,
    private val tooltipState: TooltipState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pointerInputScope.awaitPointerEventScope(TooltipPointerEventHandler(scope, tooltipState, null))
    }
}
