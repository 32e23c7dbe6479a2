/*
 * Composable callable that shows CameraTitleStreamChooser built from the captured camera, timeline
 * and settings states, and sends each stream click to cameraModel as an OnStreamClicked event.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.pelrafen.an4.ui.camera.CameraModel
import com.pelrafen.an4.ui.camera.CameraSettingsState2
import com.pelrafen.an4.ui.camera.CameraTitleStreamChooser
import com.pelrafen.an4.ui.camera.CameraViewState
import com.pelrafen.an4.ui.camera.TimelineState

class ToolbarContentLambda(
    private val viewState: CameraViewState,
    private val timelineState: TimelineState,
    private val settingsState: CameraSettingsState2?,
    private val cameraModel: CameraModel
) {
    @Composable
    operator fun invoke() {
        // settingsState must be non-null when this runs, or !! throws a NullPointerException.
        CameraTitleStreamChooser(
            viewState.name,
            timelineState.isArchive,
            settingsState!!,
            { cameraModel.onEvent(CameraIntent.OnStreamClicked(it)) }
        )
    }
}
