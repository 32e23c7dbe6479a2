package unnamed

import com.pelrafen.an4.ui.plan.PlanModel
import com.pelrafen.an4.ui.utils.Loading
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Resets the loading state to [Loading.Error] and logs the exception
 * via Timber.
 */
class PlanLoadErrorHandler(private val model: PlanModel) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, throwable: Throwable) {
        // When state.value is null, null is stored instead of an error state; otherwise only
        // loading changes.
        model._stateLiveData.value = model.state.value?.copy(loading = Loading.Error())
        Timber.e(throwable, "error status loading")
    }
}
