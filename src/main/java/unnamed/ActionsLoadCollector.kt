/*
 * Replaces the model's action list with newly loaded macro actions, publishes a snapshot of it in
 * the state, and marks loading as successful.
 */
package unnamed

import com.pelrafen.an4.ui.actions.ActionsModel
import com.pelrafen.an3.model.MacroAction
import com.pelrafen.an4.ui.utils.Loading

import timber.log.Timber

class ActionsLoadCollector(private val model: ActionsModel) {
    suspend operator fun invoke(loadedActions: List<MacroAction>) {
        Timber.i("loaded macro actions, count=${loadedActions.size}")
        model.items.clear()
        model.items.addAll(loadedActions)
        // If state holds null, _state is set to null rather than created.
        model._state.value = model.state.value?.copy(actions = model.items.toList())
        model.stateLoading.value = Loading.Success()
    }
}
