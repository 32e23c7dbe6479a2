/*
 * Sets the time of the camera model's timeline state to the stored position.
 */
package unnamed

import com.pelrafen.an4.ui.camera.CameraModel
import kotlinx.coroutines.CoroutineScope

/**
 * Moves the timeline to position (UTC milliseconds).
 */
class TimelineStateUpdater(private val cameraModel: CameraModel, private val position: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = cameraModel.stateTimeline
        val value = cameraModel.stateTimeline.value
        // A null timeline stays null. Otherwise a copy replaces only time, so a position of 5000
        // gives time 5000 and keeps the other fields.
        data.value = value?.copy(time = position)
    }
}
