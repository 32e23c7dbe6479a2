/*
 * Shows the held tooltip when run as a coroutine block, suspending until showTooltip returns.
 */
package unnamed

import androidx.compose.material3.TooltipState
import kotlinx.coroutines.CoroutineScope

class TooltipStateLambda(private val tooltipState: TooltipState) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tooltipState.showTooltip()
    }
}
