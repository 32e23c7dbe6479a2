/*
 * Handles a loaded list of macro actions. A MACRO id with exactly one action runs that action at
 * once; otherwise the list is published to the plan state as plans.
 */
package unnamed

import com.pelrafen.an3.model.MacroAction
import com.pelrafen.an4.ui.plan.PlanModel
import com.pelrafen.an4.ui.utils.Loading
import timber.log.Timber

class ActionsLoader(val planModel: PlanModel, val actionId: String) {
    fun loadActions(actions: List<MacroAction>) {
        Timber.i("actions loaded: $actions")
        if (actionId.startsWith("MACRO") && actions.size == 1) {
            planModel.executeAction(actions.first())
        } else {
            // Cameras are shown unless the id starts with CAM. If the current state is null, the
            // mutable state is set to null.
            planModel.mutableState.value = planModel.state.value?.copy(
                showCameras = !actionId.startsWith("CAM"),
                plans = actions,
                loading = Loading.Success()
            )
        }
    }
}
