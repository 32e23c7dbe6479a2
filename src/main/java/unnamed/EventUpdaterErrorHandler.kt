/*
 * Logs a failure and switches the model's current state to an error loading status, keeping its
 * other fields.
 */
package unnamed

import com.pelrafen.an4.ui.events_updater.EventUpdaterModel
import com.pelrafen.an4.ui.utils.Loading
import timber.log.Timber

class EventUpdaterErrorHandler(
    private val model: EventUpdaterModel
) {
    suspend fun handle(error: Throwable) {
        Timber.e(error)
        model._state.value = when (val currentState = model.state.value) {
            // When there is no state yet there is nothing to copy, so the state stays null.
            null -> null
            else -> currentState.copy(
                loading = Loading.Error()
            )
        }
    }
}
