/*
 * Error handler for an item-loading flow: it logs the throwable and moves the model's state to an
 * error carrying the message.
 */
package unnamed

import com.pelrafen.an4.ui.dashboards.widgets.last_value.LastValueModel
import com.pelrafen.an4.ui.utils.Loading
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class LoadItemsErrorLambda(
    private val model: LastValueModel
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, throwable: Throwable) {
        Timber.e(throwable, "error load items", *arrayOfNulls<Any?>(0))
        // If the current state is null it stays null. A missing message becomes the text "null".
        model.mutableState.value = model.mutableState.value?.copy(
            loading = Loading.Error(throwable.message.toString())
        )
    }
}
