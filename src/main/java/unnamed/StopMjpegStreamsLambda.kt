package unnamed

import com.pelrafen.an4.ui.camera.CameraViewState
import com.pelrafen.an4.utils.players.Player
import com.pelrafen.an4.utils.video.exo.ExoVideoView
import com.pelrafen.an4.utils.video.vlc.VlcVideoView
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that stops both video views when the camera's play method is MJPEG.
 */
class StopMjpegStreamsLambda(
    private val state: CameraViewState,
    private val secondaryView: ExoVideoView,
    private val primaryView: VlcVideoView,
) {
    suspend fun CoroutineScope.invoke() {
        // Any other play method leaves both views running. The VLC view is stopped before the Exo
        // view.
        if (state.playMethod == Player.Method.MJPEG) {
            primaryView.stop()
            secondaryView.stop()
        }
    }
}
