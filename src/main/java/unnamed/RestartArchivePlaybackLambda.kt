/*
 * Stops the camera player, waits 100 ms, then starts archive playback at the model's position and
 * speed.
 */
package unnamed

import com.pelrafen.an4.ui.camera.CameraModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

class RestartArchivePlaybackLambda(val cameraModel: CameraModel) : (suspend (CoroutineScope) -> Unit) {
    override suspend operator fun invoke(scope: CoroutineScope) {
        cameraModel.player.stop()
        delay(100.milliseconds)
        // Position and speed are read after the delay, so any changes made during the wait take
        // effect.
        cameraModel.player.playArchive(cameraModel.position, cameraModel.playingSpeed.speed)
    }
}
