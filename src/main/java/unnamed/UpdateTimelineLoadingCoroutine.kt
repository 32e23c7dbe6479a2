package unnamed

import com.pelrafen.an4.ui.camera.CameraModel
import com.pelrafen.an4.ui.utils.Loading

/**
 * A null timeline state stays null. Only the player progress field changes.
 */
suspend fun updateTimelineLoading(model: CameraModel, isLoading: Boolean) {
    model.stateTimeline.value = model.stateTimeline.value?.copy(
        playerProgress = if (isLoading) Loading.Progress() else Loading.Idle
    )
}
