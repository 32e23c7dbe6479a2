/*
 * Routes events to the multicam model and ignores all other event types. A device state event
 * updates the camera items in place through CameraActiveStateUpdater. A camera list update is
 * logged and passed to debouncedUpdates.
 */
package unnamed

import com.pelrafen.an3.model.Event
import com.pelrafen.an3.model.axxonnext.state_events.CameraListUpdate
import com.pelrafen.an3.model.axxonnext.state_events.DeviceStateEvent
import com.pelrafen.an4.ui.multicam.MulticamModel

import timber.log.Timber

internal class MulticamEventHandler(
    private val model: MulticamModel,
) {

    suspend operator fun invoke(event: Event) {
        when (event) {
            is DeviceStateEvent -> {
                model.cameraItems.replaceAll(CameraActiveStateUpdater(event, model))
            }

            is CameraListUpdate -> {
                Timber.v("feix event ${event::class.simpleName}: state=${event.state()}")
                model.debouncedUpdates.emit(event)
            }

            else -> Unit
        }
    }
}
