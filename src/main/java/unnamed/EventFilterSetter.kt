/*
 * Turns an (index, checked) pair into a filter change on the event updater model, filtering by
 * camera when kind is 0 and by event type otherwise.
 */
package unnamed

import com.pelrafen.an4.ui.events_updater.EventUpdaterModel
import com.pelrafen.an4.ui.events_updater.EventUpdaterState

import kotlin.jvm.functions.Function2

class EventFilterSetter(
    private val model: EventUpdaterModel,
    private val state: EventUpdaterState,
    private val kind: Int
) : Function2<Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any) {
        // The index points into state.cameras or state.types and must be within the range of the
        // list that kind selects.
        val index = p1 as Int
        val checked = p2 as Boolean
        when (kind) {
            0 -> model.setFilterByCamera(
                state.cameras[index].id,
                checked
            )
            else -> model.setFilterByType(
                state.types[index],
                checked
            )
        }
    }
}
