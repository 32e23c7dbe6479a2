/*
 * Runs TooltipGestureCoroutine, given the pointer input scope and tooltip state, in a new
 * coroutineScope. invoke returns only after it and any coroutines it launches have finished.
 */
package unnamed

import androidx.compose.material3.TooltipState
import androidx.compose.ui.input.pointer.PointerInputScope

import kotlinx.coroutines.coroutineScope

class TooltipGestureScope(
    private val tooltipState: TooltipState,
) {

    suspend operator fun PointerInputScope.invoke() {
        coroutineScope(TooltipGestureCoroutine(gestureScope = this@invoke, tooltipState))
    }
}
