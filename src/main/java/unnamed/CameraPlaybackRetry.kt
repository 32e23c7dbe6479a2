/*
 * Returns a coroutine body that restarts camera video after an error: it stops playback, posts the
 * wait in seconds to the timeline on the main thread, sleeps, and then starts playback again.
 */
package unnamed

import androidx.lifecycle.viewModelScope

import com.pelrafen.an4.ui.camera.CameraModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

internal fun CameraPlaybackRetry(
    model: CameraModel,
    attempt: Int,
    delayTimeMillis: Long,
): suspend CoroutineScope.() -> Unit = {
    Timber.w(
        "restart video of camera ${model.camera?.name} after error, attempt=$attempt, delay=${delayTimeMillis / 1000}sec"
    )
    model.stopPlayback()
    model.viewModelScope.launch(Dispatchers.Main) {
        // Division truncates, so 2500 ms shows as 2 seconds, and a null timeline stays null.
        model.stateTimeline.value =
            model.stateTimeline.value?.copy(restartVideoDelay = (delayTimeMillis / 1000).toInt())
    }
    delay(delayTimeMillis)
    model.startPlayback()
}
