/*
 * Marks action execution and camera control as errored in the model's state, then logs the
 * throwable.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import com.pelrafen.an4.ui.plan.PlanModel
import com.pelrafen.an4.ui.plan.PlanState
import com.pelrafen.an4.ui.utils.Loading

import timber.log.Timber

fun planErrorHandler2(throwable: Throwable, model: PlanModel) {
    // A null current state leaves null in the live data.
    model.stateLiveData.value =
        model.state.value?.copy(
            actionExecution = Loading.Error(),
            cameraControl = Loading.Error()
        )
    Timber.e(throwable, "error execute action")
}
