package unnamed

import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an4.ui.search.plate.PlateModel
import com.pelrafen.an4.ui.utils.Loading

/** Marks loading as success or empty and replaces the model's events with the received list. */
class PlateEventsUpdater(private val model: PlateModel) : suspend (List<Any?>) -> Unit {
    override suspend fun invoke(list: List<Any?>) {
        model._state.value = model.state.value?.copy(
            loading = if (list.isNotEmpty()) {
                Loading.Success()
            } else {
                Loading.Empty
            }
        )
        // Clearing first makes events equal the received list, with no old entries kept.
        model.events.clear()
        model.events.addAll(list.filterIsInstance<AlarmEvent>())
    }
}
