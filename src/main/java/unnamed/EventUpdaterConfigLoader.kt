/*
 * Refreshes the event types in the updater model, and for the AxxonNext server kind first copies
 * the per-camera detectors from the server's configuration into the model.
 */
package unnamed

import com.pelrafen.an3.api.axxonnext.AxxonNextConfiguration
import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.ServerKind
import com.pelrafen.an4.ui.events_updater.EventUpdaterModel

class EventUpdaterConfigLoader(private val updaterModel: EventUpdaterModel) {

    suspend operator fun invoke(client: Client) {
        if (client.server.kind == ServerKind.AxxonNext) {
            val camerasList = client.configuration() as AxxonNextConfiguration
            // Detectors are stored before updateEventTypes runs, so that call happens with the new
            // mapping in place; other server kinds keep whatever mapping the model already had.
            updaterModel.detectorsByCamera = camerasList.detectors
            updaterModel.updateEventTypes()
        } else {
            updaterModel.updateEventTypes()
        }
    }
}
