/*
 * Writes the camera's name into the events model's current state by copying it, so other fields
 * keep their values and a null state stays null.
 */
package unnamed

import com.pelrafen.an3.model.Camera
import com.pelrafen.an4.ui.utils.events.EventsModel

suspend fun CameraNameUpdater(context: Camera, block: EventsModel) {
    block._state.value = block.state.value?.copy(currentCameraName = context.name)
}
