package com.pelrafen.an4.ui.ptz

import androidx.lifecycle.viewModelScope
import com.pelrafen.an3.api.common.ClientApi
import com.pelrafen.an3.api.common.TelemetryDimension
import com.pelrafen.an3.api.common.TelemetryMoveMode
import com.pelrafen.an3.api.intellect.IntellectTelemetry
import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an4.ui.utils.ViewModelBase
import com.pelrafen.an4.utils.Prefs
import com.pelrafen.an4.utils.network.ClientProvider
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class PtzModel @Inject constructor(
    private val clientProvider: ClientProvider,
    private val prefs: Prefs,
    private val analytics: Analytics
) : ViewModelBase<PtzState>() {

    /**
     * Assigned only when the coroutine started in init completes; any telemetry call before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var telemetry: ClientApi.Telemetry
    private var moveMode: TelemetryMoveMode = TelemetryMoveMode.continuous

    private val presetLimit = 100
    private val presets = LinkedHashMap<Int, TelemetryPreset>()

    private var parentJob = Job()
    /**
     * Holds only the newest job from launchAction, which is the one stopMoving and zoom cancel.
     */
    private var actionJob: Job = Job()
    private var actionStartTime = 0L

    init {
        _state.value = PtzState()
    }

    fun free() {
        actionJob.cancel()
        parentJob.cancel()
        analytics.ptzAction("free session")
    }

    /**
     * Records the start time that stopMoving measures from, and publishes the action before the
     * block runs.
     */
    private fun launchAction(action: PtzAction, block: suspend () -> Unit) {
        actionJob = viewModelScope.launch {
            actionStartTime = System.currentTimeMillis()
            _state.value = state.value?.copy(action = action)
            block()
        }
    }

    fun cursorSpeed(speed: Float) {
        // Keeps the speed within 0.01..1, so 0 is stored as 0.01 and 1.5 as 1.
        val inRangeSpeed = speed.coerceIn(0.01f, 1f)
        prefs.setPtzCursorSpeed(inRangeSpeed)
        _state.value = state.value?.copy(cursorSpeedPix = inRangeSpeed)
        analytics.ptzAction("cursor_speed: $inRangeSpeed")
    }

    fun page(page: PtzPage) {
        Timber.i("page chosen: $page")
        _state.value = state.value?.copy(page = page)
        when (page) {
            PtzPage.Presets -> {
                loadPresets()
            }
            else -> {}
        }
        analytics.ptzAction("page: ${page.name}")
    }

    fun init(cameraId: String) {
        _state.value = state.value?.copy(action = PtzAction.INIT)
        viewModelScope.launch {
            telemetry = this@PtzModel.clientProvider.getClient()
                .openSession(ClientApi.Telemetry::class.java, cameraId)
        }
    }

    fun onMoveModeSelected(moveMode: TelemetryMoveMode) {
        this.moveMode = moveMode
        _state.value = state.value?.copy(moveMode = moveMode)
    }

    // ==== Move part ====

    fun joystick(x: Float, y: Float) {
        launchAction(PtzAction.MOVE) {
            if (moveMode === TelemetryMoveMode.continuous) telemetry.move(
                moveMode,
                TelemetryDimension.common,
                x,
                y,
                0f
            ) else telemetry.move(moveMode, TelemetryDimension.common, x, y, 0f)
        }
    }

    fun pointMove(x: Float, y: Float) {
        launchAction(PtzAction.MOVE_POINT) {
            // The vertical coordinate is flipped before sending, so y = 0.2 goes out as 0.8.
            telemetry.pointMove(x, 1 - y)
        }
    }

    fun auto(dimension: TelemetryDimension) {
        launchAction(PtzAction.MOVE_AUTO) { telemetry.autoMove(dimension) }
    }

    fun areaZoom(x: Float, y: Float, w: Float, h: Float) {
        // As in pointMove, y is flipped, while width and height pass through unchanged.
        launchAction(PtzAction.ZOOM_AREA) { telemetry.areaZoom(x, 1 - y, w, h) }
    }

    fun zoom(value: Float) {
        // For IntellectTelemetry the running action is cancelled before the new zoom starts.
        if (telemetry is IntellectTelemetry) actionJob.cancel()
        launchAction(PtzAction.ZOOM) { telemetry.zoom(value) }
    }

    fun zoomOut() {
        analytics.ptzAction("zoom_out")
        viewModelScope.launch {
            // Toggles the stored flag, then reads it back so the state matches what was saved.
            prefs.setPtzAutoZoomOut(!prefs.getPtzAutoZoomOut())
            _state.value =
                state.value?.copy(autoZoomOutEnabled = prefs.getPtzAutoZoomOut())
        }
    }

    fun focus(value: Float) {
        launchAction(PtzAction.FOCUS) { telemetry.focus(value) }
    }

    fun iris(value: Float) {
        launchAction(PtzAction.IRIS) { telemetry.iris(value) }
    }

    fun stopMoving() {
        // An action runs at least 1000 ms before it is cancelled. If it started 300 ms ago, the
        // stop retries after 700 ms. The retry measures from actionStartTime again, so a newer
        // action started in between restarts the wait.
        val actionDuration = System.currentTimeMillis() - actionStartTime
        if (actionDuration > 1000) {
            Timber.i("stopMoving now, actionDuration=$actionDuration")
            actionJob.cancel()
        } else {
            viewModelScope.launch { delay(1000 - actionDuration); stopMoving() }
        }
    }

    // ==== Presets part ====

    // Lowest free preset slot below 32, or Int.MAX_VALUE when all are taken
    private fun getNewPresetIndex(presets: Map<Int, *>): Int {
        var index = Int.MAX_VALUE
        // With keys 0, 1 and 3 present, this returns 2.
        for (i in 0 until 32) {
            if (!presets.containsKey(i) && i < index) {
                index = i
            }
        }
        return index
    }

    fun loadPresets() {
        // The preset source is chosen once, before the flow runs.
        val nativeAPI = telemetry.presetManagement() != null
        _state.value = state.value?.copy(action = PtzAction.PRESET_LOAD)
        flow {
            // The map is refilled from scratch on every load, and the state receives a list copy
            // of its values.
            presets.clear()
            if (nativeAPI) {
                telemetry.presetManagement().getPresetsInformation(presetLimit, presets)
            } else {
                telemetry.getPresets(presets)
            }
            emit(presets)
        }.onEach {
            _state.value = state.value?.copy(presetList = presets.values.toList())
        }.catch {
            // Any failure while reading presets only sets the error flag, leaving the previous
            // list in the state.
            _state.value = state.value?.copy(error = true)
        }.launchIn(viewModelScope)
    }

    fun goPreset(id: Int) {
        launchAction(PtzAction.PRESET_GO) { telemetry.goToPreset(id) }
    }

    fun addPreset(name: String) {
        launchAction(PtzAction.PRESET_ADD) { telemetry.saveAsPreset(name) }
    }

    fun delPreset(id: Int) {
        launchAction(PtzAction.PRESET_DEL) {
            if (!telemetry.removePreset(id)) {
                Timber.e("delPreset ERROR: $id")
            }
            // The list is reloaded even when removal fails.
            loadPresets()
        }
    }

}
