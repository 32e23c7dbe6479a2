/*
 * Turns player callbacks into updates of the camera model. Most handlers launch a coroutine on the
 * main dispatcher in the model's viewModelScope and write the state or timeline state there. The
 * image handlers call the model directly on the calling thread. Every handler shown is final, so
 * subclasses can't change how these callbacks reach the model.
 */
package unnamed

import android.graphics.Bitmap

import androidx.lifecycle.viewModelScope

import com.pelrafen.an4.ui.camera.CameraFeatureState
import com.pelrafen.an4.ui.camera.CameraModel
import com.pelrafen.an4.utils.mjpeg.BitmapVideoFrame
import com.pelrafen.an4.utils.players.PlayerBase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

abstract class CameraPlayerListener(
    private val model: CameraModel
) : PlayerBase.Listener {

    /**
     * Read once when the listener is built, so a later change to the preference doesn't reach this
     * listener.
     */
    val showFps = model.prefs.showFps
    final override fun onHasSubtitles(hasSubtitles: Boolean) {
        model.viewModelScope.launch(Dispatchers.Main) {
            // Subtitles the stream lacks are hidden; once they come, the switch shows (off unless on).
            val current = model.stateTimeline.value?.subtitles
            // When the timeline state is null, copy is skipped and the value stays null.
            model.stateTimeline.value = model.stateTimeline.value?.copy(
                subtitles = if (!hasSubtitles) CameraFeatureState.HIDDEN
                else if (current == null || current == CameraFeatureState.HIDDEN) CameraFeatureState.DISABLED
                else current
            )
        }
    }

    final override fun onImage(image: Bitmap?, fromCache: Boolean) {
        // Runs on the caller's thread, and fromCache is ignored.
        model.showImage(image)
    }

    final override fun onImageOfBatch(bvf: BitmapVideoFrame, isLast: Boolean) {
        // The batch counts as in progress until the frame flagged last arrives; the flag is set
        // before that frame is handled.
        model.batchInProgress = !isLast
        model.handleBitmapVideoFrame(model.snapshotFrames, bvf)
        if (isLast) Timber.i("load snapshots: finished")
    }

    final override fun onInfo(info: PlayerBase.Info) {
        model.viewModelScope.launch(
            context = Dispatchers.Main,
        ) { if (showFps) model._state.value = model.state.value?.copy(info = info) }
    }

    final override fun onNewSubtitles(subtitles: String) {
        model.viewModelScope.launch(
            context = Dispatchers.Main,
            block = CameraStateUpdater(model, subtitles)
        )
    }

    /**
     * The player started: the timeline shows it playing. Not through the views' onPlaybackStart,
     * which tells the player again (onVideoStart) and so would come back here without end.
     */
    final override fun onStartPlayback() {
        model.viewModelScope.launch(Dispatchers.Main, block = TimelineStateResetLambda(model))
    }

    final override fun onStopPlayback() {
        model.viewModelScope.launch(Dispatchers.Main) { model.videoViewListener.onPlaybackStop() }
    }

    final override fun onTimeUpdated(timeMcs: Long) {
        model.viewModelScope.launch(Dispatchers.Main) { SetCameraTimeCoroutine(model, timeMcs) }
    }


    final override fun onWaiting(waiting: Boolean) {
        model.viewModelScope.launch(Dispatchers.Main) { updateTimelineLoading(model, waiting) }
    }

    final override fun urlToShare(url: String) {
        model.viewModelScope.launch(Dispatchers.Main) {
            // A null state stays null, so the share URL is lost until a state exists.
            model._state.value = model.state.value?.copy(urlToShare = url)
        }
    }
}
