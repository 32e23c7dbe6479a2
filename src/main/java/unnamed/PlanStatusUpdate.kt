/*
 * Records a loaded status under this instance's key in a copy of the current state map. It
 * publishes that map with a Success loading state, then refreshes map items when a floor is
 * selected. If there is no current state, the copy call yields null, and null is published.
 */
package unnamed

import com.pelrafen.an4.ui.plan.PlanModel
import com.pelrafen.an4.ui.plan.PlanState
import com.pelrafen.an4.ui.utils.Loading
import timber.log.Timber

class PlanStatusUpdate(private val model: PlanModel, private val key: String) {

    suspend operator fun invoke(status: String) {
        Timber.i("status loaded: $key - $status")
        model.state.value
            ?.states
            .orEmpty()
            .toMutableMap()
            .apply {
                this[key] = status
            }
            .also {
                model.stateLiveData.value = model.state.value?.copy(
                    loading = Loading.Success(),
                    states = it,
                )
            }
        if (model.state.value?.currentFloor != null) {
            model.showMapItems(model.state.value?.currentFloor)
        }
    }
}
