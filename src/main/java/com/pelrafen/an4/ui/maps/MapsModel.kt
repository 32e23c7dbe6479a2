/*
 * Drives a map screen of cameras by keeping one immutable MapState in LiveData, which each method
 * replaces with an updated copy. init resets the state, reads the saved map source and video flag,
 * and follows the latest client's configuration to turn cameras with a valid location into cluster
 * items. Between onLifecycleStart and onLifecycleStop, a second flow folds device online states
 * into cameraStates. The GeoMap callbacks change the selected camera and the cluster dialog, and
 * openCamera navigates with the selected id.
 */
package com.pelrafen.an4.ui.maps

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrafen.an3.model.Camera
import com.pelrafen.an3.model.axxonnext.OnlineState
import com.pelrafen.an3.model.axxonnext.state_events.DeviceStateEvent
import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an4.App
import com.pelrafen.an4.ui.utils.NavTarget
import com.pelrafen.an4.ui.utils.map_utils.CameraClusterItem
import com.pelrafen.an4.ui.utils.map_utils.GeoMap
import com.pelrafen.an4.utils.Prefs
import com.pelrafen.an4.utils.network.ClientProvider
import com.fendetor.appyx.components.backstack.operation.push
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import javax.inject.Inject

class MapsModel @Inject constructor(
    private val clientProvider: ClientProvider,
    private val prefs: Prefs,
    private val analytics: Analytics,
) : ViewModel(), GeoMap.Listener {

    private val _state = MutableLiveData(MapState())
    val state: LiveData<MapState> get() = _state

    /**
     * Replaced on each onLifecycleStart and cancelled by onLifecycleStop; starting as an empty Job
     * lets a stop that comes before any start cancel something harmless.
     */
    private var lifecycleJob: Job = Job()

    /**
     * Kept so that a repeated init cancels the previous configuration subscription before it
     * starts a new one.
     */
    private var configJob: Job? = null

    fun init(targetCameraId: String) {
        Timber.i("init")
        _state.value = MapState()
        // A saved index outside GeoSource.entries, for example 7 when there are fewer sources,
        // falls back to GoogleNormal.
        _state.value = _state.value?.copy(
            source = GeoSource.entries.getOrNull(prefs.mapSourceIndex) ?: GeoSource.GoogleNormal,
            showVideoOnMap = prefs.showVideoOnMap,
        )

        configJob?.cancel()
        configJob = clientProvider.getLast()
            .map { it.configuration().cameras().filter { it.location.validate() }.map { CameraClusterItem(it) } }
            .onEach {
                // Carries the known online states over to each new item list, so a configuration
                // update does not blank them.
                val array = _state.value?.cameraStates?.toMutableMap() ?: mutableMapOf()

                _state.value = _state.value?.copy(
                    items = it,
                    cameraStates = array,
                    cameraId = it.firstOrNull { it.camera.id == targetCameraId }?.id ?: "",
                )
            }
            .catch { Timber.e(it) }
            .launchIn(viewModelScope)
        analytics.screenShown("Map")
    }

    fun onLifecycleStart() {
        lifecycleJob = clientProvider.getLast()
            .mapNotNull { it.events().eventsChannel() }
            .flatMapConcat { it.listen() }
            .filter { it is DeviceStateEvent }
            .map { it as DeviceStateEvent }
            .filter { it.state() != OnlineState.Undefined }
            .onEach { event ->
                val array = _state.value?.cameraStates?.toMutableMap() ?: mutableMapOf()
                // The map was copied first, so the state already published is never mutated; each
                // event overwrites only its own camera's entry.
                array[event.cameraId()] = event.state()
                Timber.d("onOnlineStateChanged = ${event.cameraId()} = $event")
                this._state.value = _state.value?.copy(cameraStates = array.toMap())
            }
            .launchIn(viewModelScope)
    }

    fun onLifecycleStop() {
        lifecycleJob.cancel()
    }

    override fun onMapClick() {
        // A click on the empty map clears the selection, with the empty id standing for none.
        onMapItemClick("")
    }

    override fun onMapClusterClick(cameras: List<Camera>) {
        _state.value = _state.value?.copy(camerasDialog = cameras)
    }

    override fun onMapItemClick(id: String) {
        // Choosing an item also closes the cluster dialog by emptying its list.
        _state.value = _state.value?.copy(cameraId = id, camerasDialog = listOf())
    }

    override fun onMapReady() {
        val array = _state.value?.cameraStates?.toMutableMap() ?: mutableMapOf()

        // Re-emits the current states. An equal map does not rerun the view's effect, so the map
        // itself applies the states it was given before it was ready.
        _state.value = _state.value?.copy(cameraStates = array)
    }

    // Navigation

    fun openCamera() {
        // Uses the current selection as it is, which is the empty id when nothing has been chosen.
        val camera = NavTarget.Camera(cameraId = _state.value!!.cameraId)
        App.backstack?.push(camera)
    }

    fun setSource(source: GeoSource) {
        prefs.mapSourceIndex = source.ordinal
        _state.value = _state.value?.copy(source = source)
        analytics.uiAction("Maps", "set source: ${source.name}")
    }

    fun changeLiveVideoOnMap() {
        // The preference is flipped first and then read back, so the state always matches what was
        // saved.
        prefs.showVideoOnMap = !prefs.showVideoOnMap
        _state.value = _state.value?.copy(showVideoOnMap = prefs.showVideoOnMap)
    }
}
