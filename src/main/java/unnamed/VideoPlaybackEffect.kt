/*
 * Applies the camera view's video state to the player, but only on SDK levels above M, then
 * records that state in playing. Data sources and URLs start playback, and any other non-snapshot
 * state stops it. A snapshot stops the player only when isPlay holds for the previously recorded
 * state.
 */
package unnamed

import android.os.Build
import androidx.compose.runtime.MutableState
import com.pelrafen.an4.ui.camera.CameraViewState
import com.pelrafen.an4.ui.camera.VideoState
import com.pelrafen.an4.ui.camera.VideoState.Companion.isPlay
import com.pelrafen.an4.utils.video.exo.ExoVideoView
import timber.log.Timber

suspend fun VideoPlaybackEffect(
    state: CameraViewState,
    view: ExoVideoView,
    playing: MutableState<VideoState?>
) {
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
        when (val video = state.video) {
            is VideoState.PlayData -> {
                Timber.d("start playback from ${video.dataSource::class.java.simpleName}")
                view.play(video.dataSource)
            }
            is VideoState.PlayUrl -> {
                Timber.d("play url ${video.url}")
                view.play(video.url, video.authHeader)
            }
            is VideoState.Snapshot -> {
                if (playing.value.isPlay()) view.stop()
            }
            else -> {
                Timber.d("stop playback")
                view.stop()
            }
        }
        playing.value = state.video
    }
}
