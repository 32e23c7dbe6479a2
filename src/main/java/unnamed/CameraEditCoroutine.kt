/*
 * Syncs the camera view with the events panel. While events are shown, it stores the camera box's
 * measured pixel height as a Dp height. While they are hidden and the edit state is in events
 * mode, it leaves edit mode by calling editMode(null). The one exception is a VMDA search while
 * receiver is true.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import com.pelrafen.an4.ui.camera.CameraEditState
import com.pelrafen.an4.ui.camera.CameraModel
import com.pelrafen.an4.ui.cameraEvents.CameraEventsState
import timber.log.Timber

fun runCameraEdit(
    cameraEditState: CameraEditState,
    cameraEventsState: CameraEventsState,
    cameraModel: CameraModel,
    showEvents: MutableState<Boolean>,
    cameraBoxSize: MutableState<IntSize>,
    density: Float,
    heightState: MutableState<Dp>,
    receiver: MutableState<Boolean>,
) {
    Timber.i("fei showEvents=${showEvents.value}")
    if (showEvents.value) {
        with(cameraBoxSize.value) {
            // Converts pixels to dp by dividing by density; for example, 960 px at density 2.0
            // gives 480 dp.
            heightState.value = Dp(value = height / density)
        }
    }
    if (!showEvents.value) {
        if (cameraEditState.isEvents) {
            when(cameraEventsState.searchType.isVmda()) {
                true -> {
                    // For a VMDA search, edit mode is kept while receiver holds true.
                    if (!receiver.value) {
                        cameraModel.editMode(null)
                    }
                }
                false -> {
                    cameraModel.editMode(null)
                }
            }
        }
    }
}
