/*
 * Stops the camera model's player and resets the timeline's player progress to Loading.Idle. A
 * null timeline value stays null.
 */
package unnamed

import com.pelrafen.an4.ui.camera.CameraModel
import com.pelrafen.an4.ui.utils.Loading

class ResetTimelineCoroutine(val model: CameraModel) {
    fun run() {
        model.player.stop()
        model.stateTimeline.value = model.stateTimeline.value?.copy(
            playerProgress = Loading.Idle
        )
    }

}
