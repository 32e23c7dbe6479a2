/*
 * Handles a failed counter item load by logging it and storing its message as a loading error in
 * the model's state.
 */
package unnamed

import com.pelrafen.an4.ui.dashboards.widgets.counter.CounterModel
import com.pelrafen.an4.ui.utils.Loading

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class CounterLoadErrorHandler(private val model: CounterModel) {
    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        Timber.e(
            error,
            "error load items"
        )
        // A null message is stored as the text "null".
        model.stateData.value = model.stateData.value?.copy(loading = Loading.Error(error.message.toString()))
    }
}
