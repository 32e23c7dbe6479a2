/*
 * Builds a coroutine block that shows the tooltip and suspends for as long as show does.
 */
package unnamed

import androidx.compose.foundation.BasicTooltipState
import kotlinx.coroutines.CoroutineScope

@Suppress("FunctionName")
fun TooltipStateSuspendLambda(
    state: BasicTooltipState
): suspend CoroutineScope.() -> Unit = {
    state.show()
}
