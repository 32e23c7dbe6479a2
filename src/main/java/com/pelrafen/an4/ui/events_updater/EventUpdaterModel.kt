/*
 * Backs a settings screen for event updates: init copies the saved method, interval index,
 * start-on-boot flag and comma-joined camera and type filters from Prefs into EventUpdaterState,
 * then collects clients from clientProvider to load the cameras, sorted by name. Each setter
 * writes its value to Prefs first and then copies it into state. updateEventTypes builds the
 * offered types from detectorsByCamera and the chosen cameras, so it runs again after cameras load
 * and after each camera-filter change. init must run first, because the two filter setters read
 * state with !!.
 */
package com.pelrafen.an4.ui.events_updater

import androidx.lifecycle.viewModelScope
import com.pelrafen.an3.model.axxonnext.CameraList
import com.pelrafen.an3.model.ignoredEventTypes
import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.ViewModelBase
import com.pelrafen.an4.utils.Prefs
import com.pelrafen.an4.utils.network.ClientProvider
import com.pelrafen.an4.utils.periodic_updater.EventsReceiver
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import unnamed.EventUpdaterConfigLoader
import unnamed.EventUpdaterErrorHandler

class EventUpdaterModel @Inject constructor(
    private val clientProvider: ClientProvider,
    private val prefs: Prefs,
    private val analytics: Analytics
) : ViewModelBase<EventUpdaterState>() {

    /**
     * Shared by the split in init and the joinToString in the setters, so both sides must use the
     * same value.
     */
    private val separator = ","
    /**
     * Maps a camera id to its detectors; read only by updateEventTypes, and while empty it yields
     * no types.
     */
    internal var detectorsByCamera = mapOf<String, List<CameraList.Detector>>()

    //region loading

    fun init() {
        val updateInterval = prefs.eventsUpdatesPeriodIndex
        // Splitting an empty string gives [""], so dropping empty parts turns an unset pref into
        // an empty set; "a,,b" becomes {a, b}.
        val filterSourceIds = prefs.eventsUpdatesFilterSources.split(separator)
            .filter { it.isNotEmpty() }.toSet()
        val filterTypeIds = prefs.eventsUpdatesFilterTypes.split(separator)
            .filter { it.isNotEmpty() }.toSet()
        val startOnBoot = prefs.eventsUpdatesStartOnBoot

        // valueOf throws on an unknown or empty stored name, which falls back to HTTP.
        val method = try {
            EventsReceiver.Method.valueOf(prefs.eventsUpdatesMethod)
        } catch(e: Exception) {
            EventsReceiver.Method.HTTP
        }

        _state.value = EventUpdaterState(
            method = method,
            selectedTypes = filterTypeIds,
            selectedCameraIds = filterSourceIds,
            currentIntervalIndex = updateInterval,
            startOnBoot = startOnBoot
        )

        _state.value = state.value?.copy(loading = Loading.Progress())
        Timber.d("loadCameras")

        clientProvider.getLast()
            .onEach {
                // Each client the flow emits puts the screen back into progress before its cameras
                // load.
                _state.value = state.value?.copy(loading = Loading.Progress())
            }
            // The server's detectors per camera give the event types to choose from.
            .onEach { client -> EventUpdaterConfigLoader(this@EventUpdaterModel)(client) }
            .map { client ->
                client.configuration()
                    .cameras()
                    .toList()
            }
            .map { cameras ->
                cameras.sortedBy { it.name }
            }
            .onEach { cameras ->
                _state.value = state.value?.copy(cameras = cameras)
                // Recomputed here so the types reflect the loaded data under the current camera
                // filter.
                updateEventTypes()
            }
            .catch { error ->
                EventUpdaterErrorHandler(this@EventUpdaterModel).handle(error)
            }
            .launchIn(viewModelScope)

        analytics.screenShown("Local notifications")
    }

    //endregion


    //region user actions

    fun setFilterByCamera(cameraId: String, isChosen: Boolean) {
        // Throws if init has not set the state yet.
        val selectedCameraIdsSet = _state.value!!.selectedCameraIds.toMutableSet()

        if(isChosen) {
            selectedCameraIdsSet.add(cameraId)
        } else {
            selectedCameraIdsSet.remove(cameraId)
        }

        _state.value = state.value?.copy(selectedCameraIds = selectedCameraIdsSet)

        // An empty set saves "", which init reads back as no camera filter, meaning all cameras.
        val filter = selectedCameraIdsSet.joinToString(separator)
        prefs.eventsUpdatesFilterSources = filter
        Timber.d("save eventsUpdatesFilterSourceIds=${prefs.eventsUpdatesFilterSources}")
        analytics.uiAction("Local notifications", "filter: camera")

        // Only the offered types change; selectedTypes keeps entries even when they drop out of
        // the list.
        updateEventTypes()
    }

    fun setFilterByType(type: String, isChosen: Boolean) {
        val selectedTypesSet = _state.value!!.selectedTypes.toMutableSet()
        if(isChosen) {
            selectedTypesSet.add(type)
        } else {
            selectedTypesSet.remove(type)
        }
        _state.value = state.value?.copy(selectedTypes = selectedTypesSet)

        val filter = selectedTypesSet.joinToString(separator)
        prefs.eventsUpdatesFilterTypes = filter

        Timber.d("save eventsUpdatesFilterByTypeIndexes=${prefs.eventsUpdatesFilterTypes}")
        analytics.uiAction("Local notifications", "filter: type")
    }

    fun setFilterByInterval(index: Int) {
        prefs.eventsUpdatesPeriodIndex = index
        _state.value = state.value?.copy(currentIntervalIndex = index)
        analytics.uiAction("Local notifications", "filter: interval: $index")
    }

    fun setMethod(method: EventsReceiver.Method) {
        // Stored by name so that valueOf in init can read it back.
        prefs.eventsUpdatesMethod = method.name
        _state.value = state.value?.copy(method = method)
    }

    fun setStartOnBoot(value: Boolean) {
        prefs.eventsUpdatesStartOnBoot = value
        _state.value = state.value?.copy(startOnBoot = value)
        analytics.uiAction("Local notifications", "start on boot: $value")
    }

    //endregion


    //region private

    internal fun updateEventTypes() {

        val filteredDetectors = detectorsByCamera
            .filter {
                // если камеры не выбраны — берём детекторы всех камер, иначе только выбранных
                state.value?.selectedCameraIds?.isEmpty() == true
                        || state.value?.selectedCameraIds?.contains(it.key) == true
            }

        // Each camera gives a list of per-detector type lists, hence two flattens; detectors with
        // types [A, B] and [B, C] give [A, B, C] after distinct, which keeps first-seen order,
        // minus any in ignoredEventTypes.
        val types = filteredDetectors
            .map { entry ->
                entry.value.map { detector ->
                    detector.eventTypes
                }
            }
            .flatten().flatten()
            .filter { it !in ignoredEventTypes }
            .distinct()

        _state.value = state.value?.copy(types = types)
    }

    //endregion
}
