/*
 * Holds the camera grid's list and its settings. Init seeds the state from prefs and then, in one
 * coroutine, gets the client and loads the server settings, play methods, cameras and groups. It
 * also subscribes to server events and builds the items; any exception in these steps goes to
 * MulticamErrorHandler. Changes to search, sort and inactive-camera visibility rebuild the items
 * through updateCameraItems, which hands a lazy sequence to MulticamCameraUpdater on the main
 * dispatcher. Setters write prefs before state, so a choice is read back at the next start.
 */
package com.pelrafen.an4.ui.multicam

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.Camera
import com.pelrafen.an3.model.CamerasContainer
import com.pelrafen.an3.model.Event
import com.pelrafen.an3.model.Sorting
import com.pelrafen.an3.model.axxonnext.CameraSortFunctions
import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an3.utils.cache.BitmapCache
import com.fendetor.appyx.components.backstack.operation.push
import com.pelrafen.an4.App
import com.pelrafen.an4.db.ServerSettingEntity
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.NavTarget
import com.pelrafen.an4.ui.utils.ViewModelBase
import com.pelrafen.an4.utils.Prefs
import com.pelrafen.an4.utils.app_settings.Features
import com.pelrafen.an4.utils.network.ClientProvider
import com.pelrafen.an4.utils.players.PlaybackManager
import com.pelrafen.an4.utils.players.Player
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.CamerasLayoutUpdateCoroutine
import unnamed.MulticamCameraUpdater
import unnamed.MulticamErrorHandler
import unnamed.MulticamLoadingJob
import unnamed.MulticamServerSettingsLoader
import unnamed.MulticamSettingsLoader
import unnamed.ShowGroupCamerasSuspend
import unnamed.multicamLastItemCollector

/**
 * The camera grid: the cameras of the current server filtered by group or layout, search and
 * activity, sorted, as [cameraItems]; the grid's settings in [MulticamState].
 */
class MulticamModel @Inject constructor(
    val clientProvider: ClientProvider,
    val prefs: Prefs,
    val features: Features,
    val bitmapCache: BitmapCache,
    val analytics: Analytics,
    val playbackManager: PlaybackManager,
) : ViewModelBase<MulticamState>() {

    /** The saved settings of the current server (layout, cameras of the chosen group). */
    var serverSetting = ServerSettingEntity()

    /** The id of the current server, given to every camera item. */
    var playbackTime = -1L

    /**
     * This is a snapshot list, so Compose redraws the grid when MulticamCameraUpdater changes it
     * on the main thread.
     */
    val cameraItems: SnapshotStateList<CameraItem> = mutableStateListOf()

    /**
     * The full camera list of the server, unfiltered. It is set in init, and every rebuild filters
     * and sorts it again.
     */
    var cameras: List<Camera> = emptyList()

    var isStarted = false

    /**
     * This becomes true only after every init step succeeded. An exception leaves it false.
     */
    var stateSubscribed = false

    /** Camera list changes from the server, applied by [updateCameraItems]. */
    val debouncedUpdates = MutableSharedFlow<Event>()

    /**
     * It starts as an empty Job, so the first cancel() in listenCamerasStateChanges has a job to
     * cancel.
     */
    private var eventsJob: Job = Job()

    init {
        // A saved index out of range, such as -1 or one past the last entry, falls back to sorting
        // by Id. Loading starts in Progress.
        _state.value = MulticamState(
            sortMode = Sorting.Cameras.entries.getOrElse(prefs.camerasSortingMethodIndex) { Sorting.Cameras.Id },
            showDisactivatedCameras = prefs.showDisactivatedCameras,
            liveVideo = prefs.liveVideoInMulticam,
            maxLiveCameras = prefs.multicamLiveLimitCount,
            loading = Loading.Progress(),
        )
        viewModelScope.launch {
            try {
                // This client is used by every later step of init.
                val client = multicamLastItemCollector()
                // The server settings load on IO before any sort or layout filter reads
                // serverSetting.
                withContext(Dispatchers.IO) { MulticamServerSettingsLoader(this@MulticamModel).load(client) }
                val methods = Player.Method.playMethods(client.server, true)
                val method = Player.Method.playMethodByName(client.server, prefs.playMethodName)
                // Keyframes are offered only on AxxonNext servers. Other servers get null.
                _state.value = state.value?.copy(
                    title = client.server.name,
                    keyframes = if (client.server.isAxxonNext()) prefs.keyframes else null,
                    playMethods = methods,
                    playMethod = method,
                )
                cameras = client.configuration().cameras()
                // loadGroups launches its own coroutine, so init goes on without waiting for the
                // groups.
                loadGroups()
                // Events are followed without history.
                listenCamerasStateChanges(client, false)
                updateCameraItems()
                stateSubscribed = true
            } catch (e: Exception) {
                MulticamErrorHandler(this@MulticamModel).handle(e)
            }
        }
    }

    /** Rebuilds [cameraItems] from [cameras]: filtered, sorted, mapped to items. */
    fun updateCameraItems() {
        // With no state yet, nothing is rebuilt.
        val state = state.value ?: return
        val searchText = state.search
        // The sequence is lazy. Its lambdas read cameras and serverSetting when the sequence is
        // iterated, but search, filter and sort come from this state snapshot. An empty
        // camerasLayoutId keeps every camera. The search ignores case, so "cam" matches "Cam 1".
        // An inactive camera stays only while showDisactivatedCameras is true.
        val items = cameras.asSequence()
            .filter { serverSetting.camerasLayoutId.isEmpty() || serverSetting.layoutCameraIds.contains(it.id) }
            .filter { searchText.isEmpty() || it.name.contains(searchText, true) }
            .filter { it.active || state.showDisactivatedCameras }
            .sortedWith { a, b -> compareCameras(state.sortMode, a, b) }
            .map { CameraItem(playbackTime, it.id, it.name, it.active) }
        // MulticamCameraUpdater receives the unevaluated sequence and runs on Main, where the
        // snapshot list is changed.
        viewModelScope.launch(Dispatchers.Main, block = MulticamCameraUpdater(this, items))
    }

    private fun compareCameras(mode: Sorting.Cameras, a: Camera, b: Camera): Int = when (mode) {
        Sorting.Cameras.Id -> CameraSortFunctions.compareById(a, b)
        Sorting.Cameras.Server -> CameraSortFunctions.compareByServer(a, b)
        Sorting.Cameras.Name -> CameraSortFunctions.compareByName(a, b)
        Sorting.Cameras.Manual -> {
            // The saved manual order decides where both cameras are in it; cameras absent from it follow, by id.
            val order = serverSetting.cameraIds
            val ia = order.indexOfFirst { it.cameraId == a.id }
            val ib = order.indexOfFirst { it.cameraId == b.id }
            // With the saved order [c3, c1]: c1 against c3 gives 1 against 0, so c3 comes first.
            // c1 against c2, which is absent, gives -1, so c1 comes first. c2 against c5, both
            // absent, falls back to the id comparison.
            if (ia != -1 && ib != -1) ia.compareTo(ib) else if (ia != -1) -1 else if (ib != -1) 1 else CameraSortFunctions.compareById(a, b)
        }
    }

    /** Loads the groups and layouts of the server; the saved layout becomes the current group. */
    fun loadGroups() {
        viewModelScope.launch {
            try {
                val client = multicamLastItemCollector()
                // Groups come first and layouts after them, in one list handed to
                // CamerasLayoutUpdateCoroutine.
                val containers = mutableListOf<CamerasContainer>()
                // A null group or layout list adds nothing, and the other list is still used.
                client.groups().groups()?.let { containers.addAll(it) }
                client.layouts()?.layouts()?.let { containers.addAll(it) }
                CamerasLayoutUpdateCoroutine(this@MulticamModel)(containers)
            } catch (e: Exception) {
                // A failure is only logged. The state's groups are not touched here.
                Timber.e(e, "error load groups")
            }
        }
    }

    /** Follows the server's events: camera activity and camera list changes. */
    fun listenCamerasStateChanges(client: Client, withHistory: Boolean) {
        // The previous subscription is cancelled first, so only one event stream feeds
        // debouncedUpdates.
        eventsJob.cancel()
        // Each event is re-emitted into the shared flow. catch logs an error and ends the stream.
        // launchIn ties the stream to viewModelScope, so it stops when the model is cleared.
        eventsJob = client.events().eventsChannel().listen(withHistory)
            .onEach { debouncedUpdates.emit(it) }
            .catch { Timber.e(it) }
            .launchIn(viewModelScope)
    }

    fun search(text: String) {
        // The search text is stored before the rebuild, because updateCameraItems reads it from
        // the state.
        _state.value = state.value?.copy(search = text)
        updateCameraItems()
    }

    fun setNeverShowInfo(neverShow: Boolean) {
        // The pref stores the opposite: never showing saves false.
        prefs.multicamLiveLimitShowInfo = !neverShow
        _state.value = state.value?.copy(showlimitReachedPlate = false)
    }

    /** The cameras of the chosen group or layout, saved as the server's setting, fill the grid. */
    fun onGroupChosen(container: CamerasContainer) {
        viewModelScope.launch(Dispatchers.IO) { ShowGroupCamerasSuspend(this@MulticamModel, container)() }
    }

    fun changeShowDisactivatedCameras() {
        // A null state counts as not showing, so the toggle then turns inactive cameras on.
        val show = state.value?.showDisactivatedCameras != true
        prefs.showDisactivatedCameras = show
        _state.value = state.value?.copy(showDisactivatedCameras = show)
        updateCameraItems()
    }

    fun setLiveVideo(live: Boolean) {
        prefs.liveVideoInMulticam = live
        _state.value = state.value?.copy(liveVideo = live)
    }

    fun addColumns(delta: Int) {
        // The result stays within 1 to 6 columns, with 4 assumed when there is no state. For
        // example, 6 + 1 gives 6 and 1 - 1 gives 1.
        val columns = ((state.value?.columns ?: 4) + delta).coerceIn(1, 6)
        _state.value = state.value?.copy(columns = columns)
    }

    fun onSetSortedAlphabetically(mode: Sorting.Cameras) {
        // The ordinal is saved, and init reads it back with a fallback to Id.
        prefs.camerasSortingMethodIndex = mode.ordinal
        _state.value = state.value?.copy(sortMode = mode)
        updateCameraItems()
    }

    /** After the sort dialog stored the manual order: reads it back and sorts by it. */
    fun onManualSortSaved() {
        viewModelScope.launch {
            // The saved manual order is read on IO first. Only after that does the sort switch to
            // Manual, so compareCameras sees the new order.
            withContext(Dispatchers.IO) { MulticamSettingsLoader(this@MulticamModel)(this) }
            onSetSortedAlphabetically(Sorting.Cameras.Manual)
        }
    }

    fun setPlayMethod(method: Player.Method, keyframes: Boolean?) {
        prefs.playMethodName = method.name
        // A null keyframes leaves the pref as it was, but the state still gets null.
        if (keyframes != null) prefs.keyframes = keyframes
        _state.value = state.value?.copy(playMethod = method, keyframes = keyframes)
    }

    /** Opens the camera screen for a tile. */
    fun onClick(cameraId: String) {
        // With no backstack, nothing opens. The camera target gets playbackTime as its serverId.
        App.backstack?.push(NavTarget.Camera(cameraId = cameraId, serverId = playbackTime))
    }
}
