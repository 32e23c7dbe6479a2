/*
 * Runs one suspendable action chosen by kind against a single untyped target. The action either
 * refreshes a dashboard count, clears the camera name or loading flag in a model's state flow,
 * fires a slider's gesture-end action, or stops a video view's logcat process. Any kind other than
 * 0 to 3 takes the last branch.
 */
package unnamed

import com.pelrafen.an4.ui.dashboards.dashboards_list.DashboardsModel
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.maps.MapState
import com.pelrafen.an4.ui.maps.MapsModel
import com.pelrafen.an4.ui.utils.events.EventsModel
import com.pelrafen.an4.utils.video.vlc.VlcVideoView

import androidx.compose.material3.SliderState

@Suppress("ktlint", "detekt")
class ErrorHandlingSuspendLambda(
    private val kind: Int,
    private val target: Any?
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                val dashboardsModel = target as DashboardsModel
                @Suppress("ktlint", "detekt")
                dashboardsModel.updateCount()
            }
            1 -> {
                val eventsModel = target as EventsModel
                val mutableStateFlow = eventsModel._state
                // If the current state is null, the safe call yields null and null is written
                // back; otherwise the copy changes only currentCameraName.
                val value = eventsModel.state.value as EventsState?
                val updatedState = value?.copy(currentCameraName = "")
                @Suppress("ktlint", "detekt")
                mutableStateFlow.value = updatedState
            }
            2 -> {
                val mapsModel = target as MapsModel
                val mutableStateFlow2 = mapsModel.mutableState
                // Same pattern as kind 1: a null state stays null, and otherwise only isLoading
                // becomes false.
                val value2 = mapsModel.state.value as MapState?
                val copy2 = value2?.copy(isLoading = false)
                @Suppress("ktlint", "detekt")
                mutableStateFlow2.value = copy2
            }
            3 -> {
                (target as SliderState).gestureEndAction.invoke()
            }
            else -> {
                (target as VlcVideoView).killLogcatProcess()
            }
        }
    }
}
