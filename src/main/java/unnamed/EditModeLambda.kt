package unnamed

import androidx.compose.runtime.MutableState
import com.pelrafen.an4.ui.camera.CameraEditState
import com.pelrafen.an4.ui.camera.CameraModel

fun EditModeLambda(
    isLive: Boolean,
    isSeeking: Boolean,
    editState: CameraEditState,
    model: CameraModel
) {
    // Edit mode is cleared only when not live, not seeking, and editing events.
    if (!isLive && !isSeeking && editState.isEvents) model.editMode(null)
}

/** The camera screen's events panel shows while the screen is in its events mode and has room for it ([shown]). */
fun EditModeLambda(
    shown: Boolean,
    panelVisible: MutableState<Boolean>
) {
    panelVisible.value = shown
}
