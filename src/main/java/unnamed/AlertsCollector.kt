/*
 * Suspending callback that maps each received alert to an alarm event and stores the whole list in
 * the camera model's alert state.
 */
package unnamed

import androidx.compose.runtime.toMutableStateList

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.axxonnext.alerts.Alert
import com.pelrafen.an4.ui.alerts.toAlarmEvent
import com.pelrafen.an4.ui.camera.CameraModel

class AlertsCollector(
    private val model: CameraModel,
    private val client: Client
) : suspend (List<Alert>) -> Unit {

    override suspend fun invoke(list: List<Alert>) {
        val stateAlerts = model.stateAlerts
        // If the state currently holds null, the safe call assigns null again, so the alerts are
        // dropped.
        stateAlerts.value = model.stateAlerts.value?.copy(
            list.map { it.toAlarmEvent(client) }.toMutableStateList()
        )
    }
}
