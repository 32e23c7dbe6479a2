/*
 * Runs one tooltip pointer-event block inside pointerScope, handing it this coroutine scope, the
 * tooltip state and null, and suspends until that block returns.
 */
package unnamed

import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
suspend fun CoroutineScope.TooltipScopeBlock(pointerScope: PointerInputScope, state: BasicTooltipState) {
    pointerScope.awaitPointerEventScope(TooltipScopeBlockImpl(this, state, null))
}
