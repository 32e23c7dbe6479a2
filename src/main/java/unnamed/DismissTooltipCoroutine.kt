/*
 * Coroutine body that dismisses the given tooltip state; the coroutine scope it receives is not
 * used.
 */
package unnamed

import androidx.compose.foundation.BasicTooltipState
import kotlinx.coroutines.CoroutineScope

class DismissTooltipCoroutine(
    private val tooltipState: BasicTooltipState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tooltipState.dismiss()
    }
}
