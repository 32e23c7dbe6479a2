/*
 * Copies the camera screen state with the camera's name, active flag, host name and idle loading;
 * a null state stays null.
 */
package unnamed

import com.pelrafen.an3.model.Camera
import com.pelrafen.an4.ui.camera.CameraModel
import com.pelrafen.an4.ui.utils.Loading

fun updateCameraName(model: CameraModel, camera: Camera, hostName: String) {
    model._state.value = model.state.value?.copy(
        cameraName = camera.name,
        isControls = camera.active,
        loading = Loading.Idle,
        hostName = hostName,
    )
}
