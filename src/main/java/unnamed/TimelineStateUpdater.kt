package unnamed

import com.pelrafen.an4.ui.camera.CameraModel
import kotlinx.coroutines.CoroutineScope

/**
 * position is narrowed with toInt(). A value beyond Int range wraps, for example 3_000_000_000L
 * becomes -1_294_967_296.
 */
class TimelineStateUpdater(private val cameraModel: CameraModel, private val position: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = cameraModel.stateTimeline
        val value = cameraModel.stateTimeline.value
        // When the timeline state is null, it stays null and nothing is written.
        data.value = value?.copy(playerProgress = position.toInt())
    }
}
