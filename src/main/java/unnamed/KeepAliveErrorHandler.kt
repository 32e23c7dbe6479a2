package unnamed

import com.pelrafen.an4.ui.ptz.PtzModel

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/**
 * Logs a failed keep-alive flow and updates the PTZ state.
 */
class KeepAliveErrorHandler(
    val model: PtzModel
) : suspend (FlowCollector<Unit>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Unit>, error: Throwable) {
        Timber.e(error, "keepalive failed")
        // If the state is still null it stays null; the error flag only lands on an existing
        // state.
        model._state.value = model.state.value?.copy(sessionRequestingError = true)
    }
}
