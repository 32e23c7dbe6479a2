/*
 * Finishes an alert review by logging the result, reporting a UI action to analytics and clearing
 * the review loading and alert flags.
 */
package unnamed

import com.pelrafen.an4.ui.event.EventItemModel
import timber.log.Timber

class CompleteAlertAction(val model: EventItemModel) : suspend (Boolean) -> Unit {
  override suspend operator fun invoke(success: Boolean) {
    Timber.i("complete alert success: $success")
    model.analytics.uiAction("Event", "completeAlert")
    // When the current state is null, the safe call keeps the new state null rather than building
    // a copy.
    model._state.value = model.state.value?.copy(
      isLoadingReview = false,
      alertOnReview = false,
    )
  }
}
