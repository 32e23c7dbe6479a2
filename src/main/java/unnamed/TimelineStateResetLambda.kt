package unnamed

import com.pelrafen.an4.ui.camera.CameraModel
import kotlinx.coroutines.CoroutineScope

/** Re-publishes the camera's timeline state with `playing` set. */
class TimelineStateResetLambda(
    private val model: CameraModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // If stateTimeline holds null it stays null; otherwise only isPlaying changes.
        model.stateTimeline.value = model.stateTimeline.value?.copy(isPlaying = true)
    }
}
