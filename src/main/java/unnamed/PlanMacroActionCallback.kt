/*
 * Runs after a macro action. It marks the plan state as successfully loaded, stores the macro's
 * name as the action result, then refreshes object state.
 */
package unnamed

import com.pelrafen.an3.model.MacroAction
import com.pelrafen.an4.ui.plan.PlanModel
import com.pelrafen.an4.ui.plan.PlanState
import com.pelrafen.an4.ui.utils.Loading

import timber.log.Timber

class PlanMacroActionCallback(
    val planModel: PlanModel,
    val macroAction: MacroAction) {
    suspend operator fun invoke(executed: Boolean) {
        Timber.i("action executed")
        planModel.stateLiveData.value = planModel.state.value?.copy(
            loading = Loading.Success(),
            actionResult = Loading.Success(macroAction.name),
        )

        // A selected id starting with "MACRO" refreshes every object state. Any other id refreshes
        // only that object.
        when (planModel.selectedItemId.startsWith("MACRO")) {
            true -> planModel.refreshObjectStates(false)
            else -> planModel.refreshObjectState(planModel.selectedItemId)
        }
    }
}
