/*
 * Backs the app-widget configuration screen: the user picks a server, then a camera stream or a
 * macro, and the choice is saved as a widget row in Room before the widget is redrawn and the
 * activity finishes with a result. `init` must come first; it stores the widget id and the target
 * screen and loads the server list. `onServerChosen` fetches a client and, depending on that
 * target, starts the camera or macro load. Each load cancels the previous job of its kind, so only
 * the latest search result reaches the state, and every failure just clears the loading flag and
 * logs.
 */
package com.pelrafen.an4.ui.widget_config

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.viewModelScope
import com.pelrafen.an3.model.MacroAction
import com.pelrafen.an3.model.axxonnext.CameraSortFunctions
import com.pelrafen.an3.model.Server
import com.pelrafen.an4.db.RoomDB
import com.pelrafen.an4.db.WidgetEntity
import com.pelrafen.an4.ui.utils.ViewModelBase
import com.pelrafen.an4.utils.network.ClientProvider
import com.pelrafen.an4.widget.WidgetCamera
import com.pelrafen.an4.widget.WidgetMacro
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class WidgetConfigModel @Inject constructor(
    private val clientProvider: ClientProvider,
    val roomDb: RoomDB,
) : ViewModelBase<WidgetConfigState>() {
    
    /**
     * Set only from the client emitted in `onServerChosen`; its id picks the client for camera and
     * macro loads and is written into every saved widget row, with -1 and an empty name when it is
     * null.
     */
    var server: Server? = null
    /**
     * Stays -1 until `init` supplies the real widget id, which becomes the Room row id in both
     * apply methods.
     */
    private var widgetId = -1
    /**
     * A blank job at first, so the first `cancel()` in `onServerChosen` has something to act on.
     */
    private var serverJob: Job = Job()
    /**
     * Placeholder jobs for the camera and macro loads, replaced by each new load.
     */
    private var camerasJob: Job = Job()
    private var macrosesJob: Job = Job()
    /**
     * The target screen given to `init`; it decides what `onServerChosen` loads, whereas `search`
     * dispatches on the screen stored in the state.
     */
    var screen: WidgetConfigState.Screen = WidgetConfigState.Screen.SERVERS
    
    init {
        _state.value = WidgetConfigState()
    }
    
    fun loadCameras() {
        _state.value = state.value?.copy(
            isLoading = true,
        )
        
        server?.id?.let { serverId ->
            camerasJob.cancel()
            // Cameras are kept only if active, sorted by name, then matched case-insensitively
            // against the search text, so "door" keeps "Front Door"; each survivor carries its
            // stream list for the stream picker.
            camerasJob = clientProvider.get(serverId)
                .map { client ->
                    client.configuration().cameras()
                        .filter { camera -> camera.active }
                        .sortedWith(Comparator(CameraSortFunctions::compareByName))
                        .filter { camera ->
                            // the search text is re-read for every camera
                            val filter = _state.value?.search.orEmpty()
                            if (filter.isEmpty()) {
                                true
                            } else {
                                camera.name.contains(filter, true)
                            }
                        }
                        .map { camera ->
                            WidgetConfigState.CameraWithStreams(
                                id = camera.id,
                                name = camera.name,
                                streams = client.configuration().streams(camera.id),
                            )
                        }
                }
                .flowOn(Dispatchers.IO)
                .onEach { cameras ->
                    _state.value = state.value?.copy(
                        isLoading = false,
                        screen = WidgetConfigState.Screen.CAMERAS,
                        cameras = cameras,
                    )
                }
                .catch { e ->
                    _state.value = state.value?.copy(
                        isLoading = false,
                    )
                    Timber.e(e)
                }.launchIn(viewModelScope)
        }
    }
    
    fun applyCamera() {
        val currentCamera = _state.value?.currentCamera ?: return
        // If no stream was picked, the camera id itself is stored as the entity id; a camera with
        // id "5" and no streams is saved with entityId "5".
        val currentStreamId = _state.value?.currentStreamId ?: currentCamera.id
        val widgetEntity = WidgetEntity(
            id = widgetId,
            serverId = server?.id ?: -1,
            entityId = currentStreamId,
            entityName = currentCamera.name,
            serverName = server?.name ?: "",
        )
        // Blocks the caller until the row is written, so `onFillCamerasData` redraws the widget
        // and finishes only after the put.
        runBlocking(Dispatchers.IO) {
            roomDb.widgets().put(widgetEntity)
        }
    }
    
    /** Stores the chosen camera as the widget's row, shows it on the widget and ends the configuration with it. */
    fun onFillCamerasData(activity: Activity, appWidgetManager: AppWidgetManager, appWidgetId: Int, intent: Intent) {
        applyCamera()
        WidgetCamera.update(activity, appWidgetManager, appWidgetId)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    /** The same for a macro widget. */
    fun onFillActionsData(activity: Activity, appWidgetManager: AppWidgetManager, appWidgetId: Int, intent: Intent) {
        applyMacro()
        WidgetMacro.update(activity, appWidgetManager, appWidgetId, wideMode = true)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    fun applyMacro() {
        // The macro id fills both `action` and `entityId`; with no macro chosen both are empty,
        // and with no colour chosen the white ARGB value is stored.
        val widgetEntity = WidgetEntity(
            id = widgetId,
            action = state.value?.currentMacro?.id() ?: "",
            serverId = server?.id ?: -1,
            entityId = state.value?.currentMacro?.id() ?: "",
            entityName = state.value?.currentMacro?.name ?: "",
            serverName = server?.name ?: "",
            color = state.value?.currentColor ?: Color.White.toArgb(),
        )
        // Blocks as in `applyCamera`, so the row exists before `WidgetMacro.update` and `finish`
        // run.
        runBlocking(Dispatchers.IO) {
            roomDb.widgets().put(widgetEntity)
        }
    }
    
    fun loadMacroses() {
        _state.value = state.value?.copy(
            isLoading = true,
        )
        
        macrosesJob.cancel()
        // The previous macro load is cancelled before the new one starts, so a slower earlier
        // search cannot overwrite newer results.
        macrosesJob = clientProvider.get(server?.id ?: return)
            .map {
                val macroActions = it.actions().getActions(false, false).orEmpty()
                
                macroActions.filter { action ->
                    // the search text is re-read for every macro
                    val filter = _state.value?.search.orEmpty()
                    // An empty search keeps every macro; otherwise the name must contain the text,
                    // ignoring case.
                    filter.isEmpty() || action.name.contains(filter, true)
                }
            }
            .flowOn(Dispatchers.IO)
            .onEach { macroses ->
                _state.value = state.value?.copy(
                    isLoading = false,
                    screen = WidgetConfigState.Screen.MACROSES,
                    macroses = macroses,
                )
            }
            .catch { e ->
                _state.value = state.value?.copy(
                    isLoading = false,
                )
                Timber.e(e)
            }
            .launchIn(viewModelScope)
    }
    
    private fun sync() {
        _state.value = state.value?.copy(
            isLoading = true,
        )
        
        // The server query runs on the IO dispatcher, so the result is handed over with
        // `postValue` rather than by setting `value`.
        viewModelScope.launch(Dispatchers.IO) {
            val filter = state.value?.search.orEmpty()
            // A server with a null name counts as empty text, so it is dropped whenever the search
            // text is non-empty.
            val servers = roomDb.servers().get().orEmpty()
                .filter { server ->
                    filter.isEmpty() || server.name.orEmpty().contains(filter, true)
                }
            _state.postValue(
                state.value?.copy(
                    isLoading = false,
                    servers = servers,
                )
            )
        }
    }
    
    fun init(
        widgetId: Int,
        target: WidgetConfigState.Screen,
    ) {
        this.widgetId = widgetId
        this.screen = target
        sync()
    }
    
    fun onCameraChosen(camera: WidgetConfigState.CameraWithStreams) {
        // The stream is reset first, so a stream id from a previously chosen camera never stays
        // attached to the new one.
        _state.value = state.value?.copy(
            currentCamera = camera,
            currentStreamId = null,
        )
        
        // Choosing a camera preselects its first stream, when it has one.
        camera.streams.firstOrNull()?.let { onStreamChosen(it.id) }
    }
    
    fun onColorChosen(color: Int) {
        _state.value = state.value?.copy(
            currentColor = color,
        )
    }
    
    fun onMacroChosen(macroAction: MacroAction) {
        _state.value = state.value?.copy(
            currentMacro = macroAction,
        )
    }
    
    fun onServerChosen(serverId: Long) {
        _state.value = state.value?.copy(
            isLoading = true,
        )
        
        serverJob.cancel()
        // Each emitted client replaces `server`, then the target screen decides the follow-up; for
        // the servers screen only the loading flag is cleared.
        serverJob = clientProvider.get(serverId)
            .flowOn(Dispatchers.IO)
            .onEach { client ->
                this.server = client.server
                
                when (screen) {
                    WidgetConfigState.Screen.CAMERAS -> {
                        loadCameras()
                    }
                    WidgetConfigState.Screen.MACROSES -> {
                        loadMacroses()
                    }
                    else -> {
                        _state.value = state.value?.copy(
                            isLoading = false,
                        )
                    }
                }
            }.catch { e ->
                _state.value = state.value?.copy(
                    isLoading = false,
                )
                Timber.e(e)
            }.launchIn(viewModelScope)

    }
    
    fun onStreamChosen(streamId: String) {
        _state.value = state.value?.copy(
            currentStreamId = streamId,
        )
    }
    
    /**
     * The search text is stored before reloading, because each loader reads it from the state
     * while it filters.
     */
    fun search(value: String) {
        _state.value = state.value?.copy(
            search = value,
        )
        
        Timber.i("search: $value")
        
        when (state.value?.screen) {
            WidgetConfigState.Screen.CAMERAS -> loadCameras()
            WidgetConfigState.Screen.SERVERS -> sync()
            WidgetConfigState.Screen.MACROSES -> loadMacroses()
            else -> Unit
        }
    }
    
    /**
     * Only switches the screen; the server list shown is whatever the last `sync` posted.
     */
    fun showServers() {
        _state.value = state.value?.copy(
            screen = WidgetConfigState.Screen.SERVERS,
        )
    }
}
