/*
 * Runs TooltipScopeBlock with the pointer scope and tooltip state inside coroutineScope, which
 * returns only after every coroutine launched there finishes.
 */
package unnamed

import androidx.compose.foundation.BasicTooltipState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope

class TooltipGestureScope2(
    private val tooltipState: BasicTooltipState
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        coroutineScope(TooltipScopeBlock(scope, tooltipState))
    }
}
