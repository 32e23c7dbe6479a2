/*
 * Logs a failed events load and replaces the detectors model's state with a copy carrying
 * Loading.Error.
 */
package unnamed

import com.pelrafen.an4.ui.detectors.DetectorsModel
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.utils.Loading
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

private suspend fun EventsLoadErrorHandler(model: DetectorsModel, collector: FlowCollector<EventsState>, error: Throwable) {
                    Timber.e(error, "error load events")
                    val state = model._state
                    // Writes null when the current state is null, because the copy call is
                    // null-safe.
                    state.value = model.state.value?.copy(Loading.Error())
                }
