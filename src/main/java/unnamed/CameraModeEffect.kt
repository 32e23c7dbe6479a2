/*
 * Sets the visible, alert and loading flags from the camera edit mode and the events search type,
 * and refreshes the events model for some search types.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.pelrafen.an4.ui.camera.CameraEditState
import com.pelrafen.an4.ui.cameraEvents.CameraEventsModel
import com.pelrafen.an4.ui.cameraEvents.CameraEventsState

internal fun CameraModeEffect(
    editState: CameraEditState,
    eventsState: CameraEventsState,
    model: CameraEventsModel,
    visibleState: MutableState<Boolean>,
    alertState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>
) {
    // A null mode gives a null ordinal, which falls to the else branch and hides the view.
    when (editState.mode?.ordinal) {
        // Ordinal 4 is the only case that changes the alert and loading flags.
        4 -> {
            eventsState.searchType.run {
                if (isDetectors()) {
                    visibleState.value = true
                    alertState.value = false
                    // Only the detectors and alerts searches call refresh in this function.
                    model.refresh()
                } else if (isAlerts()) {
                    visibleState.value = true
                    alertState.value = false
                    model.refresh()
                } else if (isAuto()) {
                    visibleState.value = true
                    alertState.value = true
                } else if (isFace()) {
                    visibleState.value = true
                    alertState.value = true
                } else if (isVmda()) {
                    // For isVmda the view is hidden while the alert flag is still set.
                    visibleState.value = false
                    alertState.value = true
                }
            }
            // Loading is cleared even when no search-type check matched.
            loadingState.value = false
        }
        0, 1, 2, 3 -> visibleState.value = false
        // Ordinals 5 to 10 leave all three flags unchanged.
        5, 6, 7, 8, 9, 10 -> {}
        else -> visibleState.value = false
    }
}
