/*
 * Composable effect that runs at first composition and each time the play method changes, stopping
 * the ExoVideoView only when that method is MJPEG.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.pelrafen.an4.ui.camera.CameraViewState
import com.pelrafen.an4.utils.players.Player
import com.pelrafen.an4.utils.video.exo.ExoVideoView

@Composable
private fun MjpegStopEffect(
    cameraState: CameraViewState,
    videoView: ExoVideoView,
) {
    LaunchedEffect(cameraState.playMethod) {
        if (cameraState.playMethod == Player.Method.MJPEG) {
            videoView.stop()
        }
    }
}
