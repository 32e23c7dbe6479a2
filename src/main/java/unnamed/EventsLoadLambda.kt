/*
 * Processes a loaded page of events for DetectorsModel. If a suppressed load comes back empty at
 * the default interval, it widens the filter to the last 24 hours and refreshes. Otherwise it
 * updates the loading state, sets whether more pages may follow, and appends the items. In both
 * cases it then clears suppressEvents.
 */
package unnamed

import com.pelrafen.an4.ui.detectors.DetectorsModel
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.utils.FilterInterval
import timber.log.Timber

class EventsLoadLambda(
    private val model: DetectorsModel
) : suspend (List<*>) -> Unit {

    override suspend fun invoke(data: List<*>) {
        if (model.suppressEvents && data.isEmpty() && model.filterInterval == FilterInterval.default) {
            Timber.i("loaded empty initial events portion, increase load interval")
            model.filterInterval = FilterInterval.LAST_24_HOURS
            model.refresh()
        } else {
            model._state.value = model.state.value?.copy(
                loading = if (data.isEmpty()) {
                    Loading.Empty
                } else {
                    Loading.Success()
                },
                canPaginate = data.size == model.pageSize
            )

            @Suppress("UNCHECKED_CAST")
            model.events.addAll(data as Collection<Nothing>)
        }

        model.suppressEvents = false
    }
}
