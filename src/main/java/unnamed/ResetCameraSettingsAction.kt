/*
 * Changes one field of the settings stored for the model's server and camera. copy leaves the
 * stored value unchanged, so put is needed to save it.
 */
package unnamed

import com.pelrafen.an4.ui.detectors.DetectorsModel

// Lambda for () -> { features.put(features.get(serverId, cameraId).copy(onecamEventsAppearance = eventTypeId)) }
private fun DetectorsModel.resetCameraSettingsAction() {
    val cameraSettings = this.features.get(this.serverId, this.cameraId)
        .copy(onecamEventsAppearance = eventTypeId)
    this.features.put(cameraSettings)
}
