/*
 * Merges incoming alarm events into alerts, skipping ids already there, then marks the state as a
 * successful load.
 */
package unnamed

import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an4.ui.alerts.AlertsModel
import com.pelrafen.an4.ui.utils.Loading

internal fun AlertsModel.mergeAlerts(
    data: List<AlarmEvent>
) {
    alerts.addAll(data.filter { event -> alerts.none { it.alertId == event.alertId } })
    _state.value = state.value?.copy(Loading.Success())
}
