/*
 * Suspend action that stops playback by replacing the camera model's timeline state with a copy
 * marked not playing.
 */
package unnamed

import com.pelrafen.an4.ui.camera.CameraModel
import kotlinx.coroutines.CoroutineScope

class CameraStopPlaybackAction(
    private val model: CameraModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val stateTimeline = model.stateTimeline
        val value = model.stateTimeline.value
        // A null timeline value is written back as null.
        stateTimeline.value = value?.copy(isPlaying = false)
    }
}
