package unnamed

import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an4.utils.periodic_updater.EventUpdaterService

/**
 * Hands the alarm event to the service's current listener for display, and does nothing when no
 * listener is set.
 */
suspend fun updateAlarmEvent(alarmEvent: AlarmEvent, eventUpdaterService: EventUpdaterService) {
    eventUpdaterService.listener?.showEvent(alarmEvent)
}
