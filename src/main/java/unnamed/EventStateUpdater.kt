/*
 * Applies incoming event state to an EventItemModel: Alert and AlertStateWS events are converted
 * to an alert state for updateAlertState, and any other event is only logged.
 */
package unnamed

import com.pelrafen.an3.model.Event
import com.pelrafen.an3.model.axxonnext.alerts.Alert
import com.pelrafen.an3.model.axxonnext.alerts.AlertStateWS
import com.pelrafen.an4.ui.event.EventItemModel
import timber.log.Timber

class EventStateUpdater(private val model: EventItemModel) {

	suspend operator fun invoke(e: Event) {
		Timber.i("on event state received: $e")
		when (e) {
			is Alert -> model.updateAlertState(e.state())
			is AlertStateWS -> model.updateAlertState(e.toAlertState())
		}
	}
}
