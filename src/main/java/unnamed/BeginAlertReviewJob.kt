/*
 * Handles the boolean outcome of starting an alert review: logs it, clears the loading flag and
 * stores the result in the event item state, then reports a UI action to analytics.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.pelrafen.an4.ui.event.EventItemModel
import com.pelrafen.an4.ui.event.EventItemState
import timber.log.Timber

class BeginAlertReviewJob(
    private val model: EventItemModel,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(result: Boolean) {
        Timber.Forest.i("begin alert result: $result", *arrayOfNulls<Any?>(0))
        val data = model._state
        data.value =
            (model.state.value as EventItemState?)?.copy(isLoadingReview = false, alertOnReview = result)
        model.analytics.uiAction("Event", "beginAlertReview")
    }
}
