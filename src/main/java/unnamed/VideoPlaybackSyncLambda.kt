package unnamed

import com.pelrafen.an4.ui.camera.CameraEditState
import com.pelrafen.an4.ui.camera.CameraViewState
import com.pelrafen.an4.ui.camera.VideoState
import com.pelrafen.an4.utils.video.VideoView

/**
 * Requests frames from the player that shows the current video only while dewarping is on.
 */
fun syncVideoPlayback(
    vlcView: VideoView,
    viewState: CameraViewState,
    editState: CameraEditState,
    exoView: VideoView
) {
    // Each player requests frames only for its own video kind, PlayUrl or PlayData; both stop when
    // dewarp is off.
    vlcView.requestFrames(viewState.video is VideoState.PlayUrl && editState.isDewarp)
    exoView.requestFrames(viewState.video is VideoState.PlayData && editState.isDewarp)
}
