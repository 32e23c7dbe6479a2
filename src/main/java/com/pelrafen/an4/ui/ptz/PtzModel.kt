/*
 * Drives a camera movement screen: each public call writes a new PtzState copy into _state, and
 * camera commands run as coroutines started by launchAction, which records the action and when it
 * began. All commands share one actionJob slot, which stopMoving cancels once the action has run
 * at least a second, and free cancels together with parentJob. init must come first to start the
 * telemetry session, and presets are read through telemetry into a shared map whose copy goes into
 * the state.
 */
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
import unnamed.PresetRemoveLambda
import unnamed.PresetSaveCoroutine
import unnamed.PtzFocusMover
import unnamed.PtzMoveLambda
import unnamed.PtzMoveLambda2
import unnamed.TelemetrySessionStarter
import unnamed.applyTelemetryAutoSetting
import unnamed.moveToPointLambda
import unnamed.presetGoLambda
import unnamed.zoomPtzArea
import timber.log.Timber

class PtzModel @Inject constructor(
    val clientProvider: ClientProvider,
    val prefs: Prefs,
    val analytics: Analytics
) : ViewModelBase<PtzState>() {

    /**
     * Read by zoom and loadPresets, so it must be assigned before they run, or the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var telemetry: ClientApi.Telemetry
    var moveMode: TelemetryMoveMode = TelemetryMoveMode.continuous

    val presetLimit = 100
    /**
     * LinkedHashMap keeps the order in which telemetry.presets() returned the entries.
     */
    val presets = LinkedHashMap<Int, String?>()

    var parentJob: Job = Job()
    /**
     * Holds only the most recent launch; starting a new action replaces the reference without
     * cancelling the previous job.
     */
    private var actionJob: Job = Job()
    /**
     * Stays 0 until the first action, so a stopMoving before any action sees a huge duration and
     * cancels at once.
     */
    private var actionStartTime = 0L

    init {
        // Seeding the state makes the later state.value?.copy calls take effect instead of
        // yielding null.
        _state.value = PtzState()
    }

    fun free() {
        actionJob.cancel()
        parentJob.cancel()
        analytics.ptzAction("free session")
    }

    private fun launchAction(action: PtzAction, block: suspend () -> Unit) {
        // Start time and currentAction are set inside the coroutine, just before block runs, and
        // currentAction is not cleared when block ends.
        actionJob = viewModelScope.launch {
            actionStartTime = System.currentTimeMillis()
            _state.value = state.value?.copy(currentAction = action)
            block()
        }
    }

    fun cursorSpeed(speed: Float) {
        // For example 1.5 becomes 1 and 0 becomes 0.01; the clamped value is saved to prefs and
        // the state.
        val inRangeSpeed = speed.coerceIn(0.01f, 1f)
        prefs.ptzCursorSpeed = inRangeSpeed
        _state.value = state.value?.copy(cursorSpeed = inRangeSpeed)
        analytics.ptzAction("cursor_speed: $inRangeSpeed")
    }

    fun page(page: PtzPage) {
        Timber.i("page chosen: $page")
        _state.value = state.value?.copy(page = page)
        // Only the Presets page triggers work, a fresh preset load; other pages just change the
        // state.
        when (page) {
            PtzPage.Presets -> {
                loadPresets()
            }
            else -> {}
        }
        analytics.ptzAction("page: ${page.name}")
    }

    fun init(cameraId: String) {
        _state.value = state.value?.copy(currentAction = PtzAction.INIT)
        viewModelScope.launch { TelemetrySessionStarter(this@PtzModel, cameraId).run() }
    }

    fun onMoveModeSelected(moveMode: TelemetryMoveMode) {
        this.moveMode = moveMode
        _state.value = state.value?.copy(moveMode = moveMode)
    }

    // ==== Move part ====

    fun joystick(x: Float, y: Float) {
        launchAction(PtzAction.MOVE, PtzMoveLambda2(x, y, this))
    }

    fun pointMove(x: Float, y: Float) {
        launchAction(PtzAction.MOVE_POINT) {
            // The vertical coordinate is flipped, so a touch at y = 0.2 is sent as 0.8; areaZoom
            // flips y the same way.
            moveToPointLambda(x, 1 - y)
        }
    }

    fun auto(dimension: TelemetryDimension) {
        launchAction(PtzAction.MOVE_AUTO) { applyTelemetryAutoSetting(this, dimension) }
    }

    fun areaZoom(x: Float, y: Float, w: Float, h: Float) {
        launchAction(PtzAction.ZOOM_AREA) { zoomPtzArea(this, x, 1 - y, w, h) }
    }

    fun zoom(value: Float) {
        // For this telemetry type the running action is cancelled before the zoom starts.
        if (telemetry is IntellectTelemetry) actionJob.cancel()
        // When zoom() returns null the action is recorded but nothing moves.
        launchAction(PtzAction.ZOOM) { telemetry.zoom()?.move(value) }
    }

    fun zoomOut() {
        analytics.ptzAction("zoom_out")
        zoom(-1f)
    }

    fun focus(value: Float) {
        launchAction(PtzAction.FOCUS) { PtzFocusMover(this, value).move() }
    }

    fun iris(value: Float) {
        launchAction(PtzAction.IRIS) { PtzMoveLambda(this, value).invoke() }
    }

    fun stopMoving() {
        val actionDuration = System.currentTimeMillis() - actionStartTime
        // Example: an action started 300 ms ago schedules a retry after 700 ms, which then finds
        // 1000 ms elapsed and cancels; the retry measures from the newest action's start time.
        if (actionDuration > 1000) {
            Timber.i("stopMoving now, actionDuration=$actionDuration")
            actionJob.cancel()
        } else {
            viewModelScope.launch { delay(1000 - actionDuration); stopMoving() }
        }
    }

    // ==== Presets part ====

    // Lowest free preset slot below 32, or Int.MAX_VALUE when all are taken
    fun getNewPresetIndex(presets: Map<Int, *>): Int {
        var index = Int.MAX_VALUE
        // Ascending scan, so the first free slot wins: with keys 0, 1 and 3 the result is 2.
        for (i in 0 until 32) {
            if (!presets.containsKey(i) && i < index) {
                index = i
            }
        }
        return index
    }

    fun loadPresets() {
        _state.value = state.value?.copy(currentAction = PtzAction.PRESET_LOAD)
        flow {
            // The map is refilled from scratch on every load, and the state receives a copy.
            presets.clear()
            presets.putAll(telemetry.presets())
            emit(presets)
        }.onEach {
            // The state gets a snapshot, so later clears of the shared map do not change what the
            // UI shows.
            _state.value = state.value?.copy(presets = presets.toMap(), currentAction = null)
        }.catch {
            // A failure while reading presets ends the action and leaves the previous list in
            // the state.
            _state.value = state.value?.copy(currentAction = null)
        }.launchIn(viewModelScope)
    }

    fun goPreset(id: Int) {
        launchAction(PtzAction.PRESET_GO) { presetGoLambda(this, id) }
    }

    fun addPreset(name: String) {
        launchAction(PtzAction.PRESET_ADD) { PresetSaveCoroutine(this, name).invoke() }
    }

    fun delPreset(id: Int) {
        launchAction(PtzAction.PRESET_DEL) { PresetRemoveLambda(this, id) }
    }

}
