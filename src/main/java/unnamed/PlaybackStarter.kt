/*
 * Starts camera playback from a suspend block after a short pause.
 */
package unnamed

import com.pelrafen.an4.ui.camera.CameraModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

class PlaybackStarter(private val cameraModel: CameraModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay can be cancelled, so cancelling during these 100 ms skips startPlayback.
        delay(100.milliseconds)
        cameraModel.startPlayback()
    }
}
