/*
 * Adds incoming events to the alerts model's list. New alerts become alarm events and are appended
 * if they match the camera filter; an empty cameraId lets every camera through. An alert state
 * update finds the stored event by alert id, sets its new state, and puts a deep copy back at the
 * same position.
 */
package unnamed

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.api.util.deepCopy
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an3.model.Event
import com.pelrafen.an3.model.axxonnext.alerts.Alert
import com.pelrafen.an3.model.axxonnext.alerts.AlertStateWS
import com.pelrafen.an4.ui.alerts.AlertsModel
import com.pelrafen.an4.ui.alerts.toAlarmEvent
import java.util.Date
import timber.log.Timber

internal class AlertEventCollector(
    private val client: Client,
    private val model: AlertsModel,
) {

    fun collect(event: Event?) {
        if (event is Alert) {
            val alarmEvent = event.toAlarmEvent(client)
            if (model.cameraId.isEmpty() || alarmEvent.sourceId == model.cameraId) {
                model.alerts.add(alarmEvent)
            }
        } else if (event is AlertStateWS) {
            // A state update is only logged and then dropped if no stored event has its id, or if
            // the filter interval ended 1000 ms or more before now.
            val alarmEventIndex = model.alerts.indexOfFirst { it.alertId == event.id() }
            val isValidAlert = model.filterInterval.timeInterval().end > Date().time - 1000;
            if (alarmEventIndex < 0 || alarmEventIndex > model.alerts.lastIndex || !isValidAlert) {
                Timber.i("unhandled alert state: $event")
                return
            }
            val alertState = event.toAlertState()
            // If the event no longer matches the camera filter, or if deepCopy throws, it stays
            // removed from the list.
            val alarmEvent: AlarmEvent = model.alerts.removeAt(alarmEventIndex)
            alarmEvent.alertState = alertState
            if (model.cameraId.isEmpty() || alarmEvent.sourceId == model.cameraId) {
                try {
                    model.alerts.add(alarmEventIndex, alarmEvent.deepCopy()!!)
                } catch (e: Exception) {
                    Timber.e(e, "feix error")
                }
            }
        }
    }

}
