/*
 * Handles a failed cropped-snapshot load by logging the error message and switching the model's
 * snapshot loading status to an error.
 */
package unnamed

import com.pelrafen.an4.ui.event.EventItemModel
import com.pelrafen.an4.ui.utils.Loading
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

fun FlowCollector<*>.`eventItemErrorHandler`(model: EventItemModel, error: Throwable) {
    Timber.e("error load cropped snapshot: " + error.message)
    // If the current state is null, the safe call yields null and null is written back.
    model._state.value = model.state.value?.copy(loadingSnapshot = Loading.Error())
}
