/*
 * Puts the player info into the camera model's state only while the listener has FPS display on; a
 * null state stays null.
 */
package unnamed

import com.pelrafen.an4.ui.camera.CameraModel
import com.pelrafen.an4.ui.camera.VideoViewListener
import com.pelrafen.an4.utils.players.PlayerBase

class FpsVisibilityUpdater(
    private val listener: VideoViewListener,
    private val model: CameraModel,
    private val info: PlayerBase.Info
) {
    fun update() {
        if (listener.showFps) {
            model._state.value = model.state.value?.copy(playerInfo = info)
        }
    }
}
