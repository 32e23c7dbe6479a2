/*
 * Passes timestamp unchanged to cameraModel.setTimeByPlayer; callable only from a coroutine.
 */
package unnamed

import com.pelrafen.an4.ui.camera.CameraModel

suspend fun SetCameraTimeCoroutine(cameraModel: CameraModel, timestamp: Long) {
    cameraModel.setTimeByPlayer(timestamp)
}
