/*
 * Handles a failed snapshot load by logging the error and replacing the model's state with a copy
 * that drops the image and records Loading.Error.
 */
package unnamed

import com.pelrafen.an4.ui.event.EventItemModel
import com.pelrafen.an4.ui.utils.Loading
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SnapshotErrorHandler(
    private val model: EventItemModel
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, failure: Throwable) {
        Timber.e(failure, "error load snapshot")
        // If the current state is null, the result stays null.
        model._state.value = model.state.value?.copy(
            image = null,
            loadingSnapshot = Loading.Error(error = failure))
    }
}
