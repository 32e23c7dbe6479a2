package unnamed

import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope

/**
 * Builds a suspend block that shows the given tooltip, running the show at UserInput mutation
 * priority.
 */
@OptIn(ExperimentalFoundationApi::class)
internal fun TooltipShowLambda(state: BasicTooltipState): suspend CoroutineScope.() -> Unit {
    return { state.show(MutatePriority.UserInput) }
}
