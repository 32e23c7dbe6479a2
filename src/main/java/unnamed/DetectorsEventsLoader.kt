package unnamed

import com.pelrafen.an4.ui.detectors.DetectorsModel
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.utils.Loading
import timber.log.Timber

/**
 * Handles a loaded page of events: marks loading as successful, allows further paging only when the
 * page was full, and appends the page to the model's events.
 */
class DetectorsEventsLoader(val model: DetectorsModel) : suspend (List<*>) -> Unit {
    override suspend fun invoke(events: List<*>) {
        Timber.d("feix loaded next events portion: ${events.size}")

        // A null state stays null, because copy runs only on an existing EventsState.
        model._state.value = (model.state.value as EventsState?)?.copy(
            loading = Loading.Success(),
            canPaginate = events.size == model.pageSize,
        )
        @Suppress("UNCHECKED_CAST")
        (model.events as MutableList<Any?>).addAll(events)
    }
}
