/*
 * Handles a failed floor image load by setting the plan state to an error with the no-image flag
 * raised, and logs the throwable.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import com.pelrafen.an4.ui.plan.PlanModel
import com.pelrafen.an4.ui.plan.PlanState
import com.pelrafen.an4.ui.utils.Loading

import timber.log.Timber

internal class PlanImageErrorHandler(
    private val model: PlanModel,
) {

    suspend operator fun invoke(error: Throwable) {
        // This copies the current state, so if that state is null, null is written.
        model.stateLiveData.value = model.state.value?.copy(
            loading = Loading.Error(),
            noFloorImageError = true)
        Timber.e(error, "error image loading")
    }
}
