/*
 * Logs a cancel-alert result and clears alertOnReview in the model's state.
 */
package unnamed

import com.pelrafen.an4.ui.event.EventItemModel
import timber.log.Timber

suspend fun EventItemCancelAlert(result: Boolean, model: EventItemModel) {
    Timber.i("cancel alert result: $result")
    model._state.value = model.state.value?.copy(alertOnReview = false)
}
