/*
 * Copies the camera view state's current rotation angle onto the video view each time sync is
 * called.
 */
package unnamed

import com.pelrafen.an4.ui.camera.CameraViewState
import com.pelrafen.an4.utils.video.exo.ExoVideoView

class ExoRotationSyncAction(private val cameraState: CameraViewState, private val videoView: ExoVideoView) {

    fun sync() {
        videoView.rotationAngle = cameraState.rotationAngle
    }
}
