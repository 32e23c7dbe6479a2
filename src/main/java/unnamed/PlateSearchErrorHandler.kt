/*
 * Handles a failed search by logging the error, clearing the collected events and setting the
 * loading field. EmptyResultException gives Empty and any other error gives Error. The second
 * state component is kept, the third is set to false, and a null state stays null.
 */
package unnamed

import com.pelrafen.an3.api.util.EmptyResultException
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.search.plate.PlateModel
import com.pelrafen.an4.ui.utils.Loading
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class PlateSearchErrorHandler(private val model: PlateModel) {

    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        Timber.e(error, "error get search results")
        model.events
            .clear()

        model._state.value = model.state.value?.let { value: EventsState ->
            value.copy(
                if (error is EmptyResultException) {
                    Loading.Empty
                } else {
                    Loading.Error()
                },
                value.component2(),
                false,
            )
        }
    }
}
