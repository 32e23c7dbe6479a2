/*
 * Error handler for an actions flow that resets the executing status to Loading.Idle, ignoring
 * both the collector and the exception.
 */
package unnamed

import com.pelrafen.an4.ui.actions.ActionsModel
import com.pelrafen.an4.ui.actions.ActionsState
import com.pelrafen.an4.ui.utils.Loading
import kotlinx.coroutines.flow.FlowCollector

internal class ResetLoadingStateHandler(
    private val actionsModel: ActionsModel
) : suspend (FlowCollector<ActionsState>, Throwable) -> Unit {
    override suspend fun invoke(p1: FlowCollector<ActionsState>, p2: Throwable) {
        // If there is no current state, the safe call yields null and _state becomes null.
        actionsModel._state.value = actionsModel.state.value?.copy(executing = Loading.Idle)
    }
}
