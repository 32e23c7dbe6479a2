/*
 * Splits alarm events into two Compose states: events that are not closed go to the active list
 * and closed ones to the closed list, and each call overwrites both lists.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an3.model.axxonnext.alerts.State

internal class AlertsPartitionSuspend(
    private val alarmEvents: List<AlarmEvent>,
    private val activeAlertsState: MutableState<List<AlarmEvent>>,
    private val closedAlertsState: MutableState<List<AlarmEvent>>,
) {

    suspend fun partition() {
        // The key is true for any state other than closed. For example, three events with one
        // closed give true→2 events and false→1.
        val alerts = alarmEvents.groupBy { it.alertState.state != State.closed }
        activeAlertsState.value = getOrEmpty(alerts, true)
        closedAlertsState.value = getOrEmpty(alerts, false)
    }

    /**
     * A key missing from the grouping, such as false when no event is closed, yields an empty
     * list.
     */
    private fun getOrEmpty(
        alerts: Map<Boolean, List<AlarmEvent>>,
        key: Boolean
    ): List<AlarmEvent> {
        return if (alerts.containsKey(key)) {
            alerts[key] ?: emptyList()
        } else {
            emptyList()
        }
    }
}
