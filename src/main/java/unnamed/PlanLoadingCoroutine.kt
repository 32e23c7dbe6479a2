/*
 * Puts the plan model into a loading state for planName, copying the current state with new
 * progress and isLoaded false; a null state stays null.
 */
package unnamed

import com.pelrafen.an4.ui.plan.PlanModel
import com.pelrafen.an4.ui.utils.Loading

class PlanLoadingCoroutine(
    private val model: PlanModel,
    private val planName: String
) {
    suspend fun run() {
        model.stateLiveData.value = model.state.value?.copy(
            loading = Loading.Progress(),
            currentPlan = planName,
            isLoaded = false
        )
    }
}
