/*
 * Routes player callbacks into the camera model: a requested URL is applied by a PlayUrlUpdater
 * launched on the model's main-thread scope, and stopping clears the current state's video.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.pelrafen.an4.ui.camera.CameraModel
import com.pelrafen.an4.ui.camera.PlayUrlUpdater
import com.pelrafen.an4.utils.players.PlayerVLC
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CameraPlayerListener2(val model: CameraModel) : CameraPlayerListener(model), PlayerVLC.Listener {

    override fun playUrl(videoUrl: String) {
        model.viewModelScope.launch(Dispatchers.Main) { PlayUrlUpdater(model, videoUrl).run() }
    }

    override fun stop() {
        val state = model.state.value
        // A null state stays null.
        model._state.value = state?.copy(video = null)
    }
}
