/*
 * Sets the timeline export flags, then recomputes each feature toggle in the model state from the
 * client's telemetry and audio availability and the camera location. When tvMode is on, every
 * toggle is set to false, and Export and Dewarp are also false for multicam.
 */
package unnamed

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.Camera
import com.pelrafen.an4.ui.camera.CameraModel
import com.pelrafen.an4.ui.camera.Feature

@Suppress("FunctionName")
internal fun CameraFeaturesUpdater(model: CameraModel, exporting: Boolean, client: Client, camera: Camera) {
    // Image export is always allowed and video export follows exporting. Nothing changes if the
    // timeline value is null.
    model.stateTimeline.value = model.stateTimeline.value?.copy(canExportImage = true, canExportVideo = exporting)

    model._state.value?.features?.let { feat ->
        val hasTelemetry = client.telemetry().hasTelemetry(camera.id) && !model.prefs.tvMode
        feat[Feature.Telemetry] = hasTelemetry
    }
    model._state.value?.features?.let { feat ->
        val canSpeak = client.audio(camera.id)?.microphone() != null && !model.prefs.tvMode

        feat[Feature.Speaker] = canSpeak
    }
    model._state.value?.features?.let { feat ->
        val canListen = client.audio(camera.id)?.speaker() != null && !model.prefs.tvMode

        feat[Feature.Mic] = canListen
    }
    model._state.value?.features?.let { feat ->
        feat[Feature.GeoMap] = camera.location.validate() && !model.prefs.tvMode
    }

    model._state.value?.features?.let { feat ->
        feat[Feature.Export] = exporting && !model.multicam && !model.prefs.tvMode
    }

    // Dewarp reads the Telemetry value written above in this same call, so that block must run
    // first. No telemetry gives canDewarp true, and a missing Telemetry entry gives false.
    model._state.value?.features?.let { feat ->
        val canDewarp = model._state.value?.features?.let { features ->
            features[Feature.Telemetry] == false
        } ?: false

        feat[Feature.Dewarp] = canDewarp && !model.multicam && !model.prefs.tvMode
    }
}
