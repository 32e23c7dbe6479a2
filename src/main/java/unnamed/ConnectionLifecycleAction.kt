/*
 * Logs a connectivity flag at warning level, then starts the camera model's lifecycle when
 * connected and stops it otherwise.
 */
package unnamed

import com.pelrafen.an4.ui.camera.CameraModel

import timber.log.Timber

private class ConnectionLifecycleAction(private val cameraModel : CameraModel) {
    suspend operator fun invoke(connected: Boolean) {
        Timber.w("has connection: $connected")
        if (connected) {
            cameraModel.onLifecycleStart()
        } else {
            cameraModel.onLifecycleStop()
        }
    }
}
