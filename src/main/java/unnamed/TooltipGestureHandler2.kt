/*
 * Tooltip pointer input handler that runs TooltipPointerInputCoroutine inside coroutineScope, so
 * it suspends until that block and its children finish.
 */
package unnamed

import androidx.compose.material3.TooltipState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope

class TooltipGestureHandler2(
    private val state: TooltipState,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        coroutineScope(TooltipPointerInputCoroutine(scope, state))
    }
}
