/*
 * Copies the alarm event's alert state onto the event item model when run is called.
 */
package unnamed

import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an4.ui.event.EventItemModel

class UpdateAlertStateAction(
    private val model: EventItemModel,
    private val event: AlarmEvent
) {

    fun run() {
        model.updateAlertState(event.alertState)
    }
}
