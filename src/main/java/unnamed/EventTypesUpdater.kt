/*
 * Publishes each container's id and name as the detector state's types. When exactly one type
 * exists, its id becomes the selected eventTypeId.
 */
package unnamed

import com.pelrafen.an4.ui.detectors.DetectorsModel
import com.pelrafen.an4.utils.AxxonNextEventSmartType

class EventTypesUpdater(private val items: List<AxxonNextEventSmartType.Container>, private val model: DetectorsModel) {
    operator fun invoke() {
        val result = items.map {
            it.id to it.name
        }
        model._state.value = model.state.value?.copy(
            types = result
        )
        if(result.size == 1) {
            model.eventTypeId = result.first().first
        }
    }
}
