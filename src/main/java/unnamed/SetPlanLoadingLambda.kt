/*
 * Marks the plan model as loading when object actions arrive, ignoring the actions themselves.
 */
package unnamed

import com.pelrafen.an3.api.common.ClientApi
import com.pelrafen.an4.ui.plan.PlanModel
import com.pelrafen.an4.ui.utils.Loading

class SetPlanLoadingLambda(private val model: PlanModel) : suspend (ClientApi.ObjectActions) -> Unit {
    override suspend fun invoke(actions: ClientApi.ObjectActions) {
        // Reads state but writes stateLiveData. A null state stays null.
        model.stateLiveData.value = model.state.value?.copy(loading = Loading.Progress())
    }
}
