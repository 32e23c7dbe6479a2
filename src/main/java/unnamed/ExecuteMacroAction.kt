/*
 * Logs the action id, sets the model's executing state to Loading.Success with the action name,
 * and asks the model to clear that state with 2000 as the delay.
 */
package unnamed

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.MacroAction
import com.pelrafen.an4.ui.actions.ActionsModel
import com.pelrafen.an4.ui.utils.Loading
import timber.log.Timber

class ExecuteMacroAction(
    val action: MacroAction,
    val model: ActionsModel
) {
    suspend operator fun invoke(client: Client) {
        Timber.i("Action executed: ${action.id()}")
        // If the current state is null, the copy is skipped and the value stays null.
        model._state.value = model.state.value?.copy(executing = Loading.Success(action.name))
        model.clearExecutingStateWithDelay(2000)
    }
}
