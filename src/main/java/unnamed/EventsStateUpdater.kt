/*
 * Replaces the camera list in the events model's state through a copy, and a null state stays
 * null.
 */
package unnamed

import com.pelrafen.an3.model.Camera
import com.pelrafen.an4.ui.utils.events.EventsModel

class EventsStateUpdater(
    private val model: EventsModel,
) {
    fun update(items: List<Camera>) {
        model._state.value = model.state.value?.copy(cameras = items)
    }
}
