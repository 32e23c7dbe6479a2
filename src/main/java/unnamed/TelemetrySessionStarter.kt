/*
 * Starts a telemetry session for the PTZ model. It takes the first value from
 * clientProvider.getLast, initialises its telemetry and requests a session. It then launches the
 * keep-alive update flow in the view model scope and publishes which controls the telemetry
 * supports. All results are written into the model's fields, so the order matters: telemetry is
 * assigned before any use, and the move mode, update job and capability flags are set only after
 * the session request succeeds.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.pelrafen.an3.api.common.TelemetryDimension
import com.pelrafen.an3.api.common.TelemetryMoveMode
import com.pelrafen.an4.ui.ptz.PtzModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import timber.log.Timber

internal class TelemetrySessionStarter(
    private val model: PtzModel,
    private val sessionName: String
) {

    suspend fun run() {
        // first() suspends until getLast emits once, and the telemetry it yields replaces any
        // previous one on the model.
        model.telemetry =
            model.clientProvider.getLast().first().telemetry()
        model.telemetry.init(sessionName, model.presetLimit)
        try {
            val session = model.telemetry.sessionRequest()
            Timber.i("has telemetry session: $session")
            model.analytics.ptzAction("start session")
        } catch (e: Exception) {
            Timber.e(e, "error get telemetry session")
            model._state.value = model.state.value?.copy(sessionRequestingError = true, currentAction = null)
            return
        }

        // Falls back to continuous when the telemetry offers no move modes.
        model.moveMode =
            model.telemetry.moveModes.firstOrNull() ?: TelemetryMoveMode.continuous
        // Errors in the update flow go to KeepAliveErrorHandler. The running job is kept in
        // parentJob.
        model.parentJob = model.telemetry.sessionUpdating()
            .catch(KeepAliveErrorHandler(model))
            .launchIn(model.viewModelScope)

        // Each flag is true when its capability accessor returns non-null; for example, the axes
        // page shows if any one of iris, focus or zoom exists. The state stays null if it was
        // null.
        model._state.value = model.state.value?.copy(
            sessionRequestingError = false,
            pageJoystick = model.telemetry.panTilt() != null,
            pageAxises = model.telemetry.iris() != null
                    || model.telemetry.focus() != null || model.telemetry.zoom() != null,
            pageGestures = model.telemetry.moveToPoint() != null || model.telemetry.areaZoom() != null,
            pagePresets = true,
            currentAction = null,
            moveModes = model.telemetry.moveModes,
            irisAuto = model.telemetry.autoSetting(TelemetryDimension.iris) != null,
            focusAuto = model.telemetry.autoSetting(TelemetryDimension.focus) != null,
            irisAvailable = model.telemetry.iris() != null,
            axisFocus = model.telemetry.focus() != null,
            axisZoom = model.telemetry.zoom() != null,
            gesturePointMove = model.telemetry.moveToPoint() != null,
            gestureAreaZoom = model.telemetry.areaZoom() != null,
            freeMoving = model.telemetry.hasFreeMoving,
            cursorSpeed = model.prefs.ptzCursorSpeed
        )
    }
}
