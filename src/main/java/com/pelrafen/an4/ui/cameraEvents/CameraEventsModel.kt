/*
 * Runs a camera's event list by handing lifecycle, refresh, cancelling and display settings to one
 * of five child models. The child is chosen by the current search type. Screen state, meaning the
 * chosen type and the types the screen offers, is kept in LiveData. init connects to the server
 * client only when the server or camera changes. setSearchType cancels the active child, picks the
 * next one and initialises it with the server and camera ids stored by the parent.
 */
package com.pelrafen.an4.ui.cameraEvents

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.pelrafen.an3.model.SearchType
import com.pelrafen.an3.model.axxonnext.CameraList
import com.pelrafen.an3.model.axxonnext.DetectorType
import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an4.ui.alerts.AlertsModel
import com.pelrafen.an4.ui.camera.CameraEventsEvent
import com.pelrafen.an4.ui.detectors.Appearance
import com.pelrafen.an4.ui.detectors.DetectorsModel
import com.pelrafen.an4.ui.search.face.FaceModel
import com.pelrafen.an4.ui.search.plate.PlateModel
import com.pelrafen.an4.ui.search.vmda.VmdaModel
import com.pelrafen.an4.ui.utils.events.EventsModel
import com.pelrafen.an4.utils.AxxonNextEventSmartType
import com.pelrafen.an4.utils.Prefs
import com.pelrafen.an4.utils.network.ClientProvider

import javax.inject.Inject

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

class CameraEventsModel @Inject constructor(
    clientProvider: ClientProvider,
    prefs: Prefs,
    analytics: Analytics,
    val detectorsModel: DetectorsModel,
    val faceModel: FaceModel,
    val vmdaModel: VmdaModel,
    val plateModel: PlateModel,
    val alertsModel: AlertsModel
) : EventsModel(clientProvider, prefs, analytics) {

    internal val screenState = MutableLiveData<CameraEventsState>()
    /**
     * Stays on detectorsModel until setSearchType picks another child.
     */
    private var currentModel: EventsModel = detectorsModel

    init {
        // Gives the state a value at construction, so the non-null read in addAvailableTypes has
        // something to read.
        screenState.value = CameraEventsState()
    }

    override fun init(
        serverId: Long,
        cameraId: String,
        smartEventType: AxxonNextEventSmartType?,
        withArchive: Boolean
    ) {
        Timber.d("init CameraEventsModel")

        // A server id of -1 means the server saved in prefs is used for the connection.
        val fixServerId = if (serverId != -1L) serverId else prefs.serverId
        // The check uses the ids as passed, so calling again with the same pair does not
        // reconnect.
        if (serverId != this.serverId || cameraId != this.cameraId) {
            super.init(serverId, cameraId, smartEventType, withArchive)
            // The collection runs in viewModelScope, so it stops when the view model is cleared.
            // Errors from the flow go to InitErrorHandler.
            clientProvider.get(fixServerId)
                .onEach(InitEventsCollector(this, cameraId))
                .catch(InitErrorHandler())
                .launchIn(viewModelScope)
        }
    }

    override fun cancel() {
        Timber.d("cancel ${currentModel::class.java.simpleName}")
        // Only the active child is cancelled; the other children keep their state.
        currentModel.cancel()
    }

    override var appearance: Appearance
        get() = super.appearance
        set(value) {
            super.appearance = value
            // The value is stored first and then pushed to the child that is active at that
            // moment.
            currentModel.appearance = appearance
        }

    override fun setCropImages(value: Boolean) {
        super.setCropImages(value)
        currentModel.setCropImages(value)
    }

    fun addAvailableTypes(list: List<SearchType>) {
        // The set is copied before it is changed, so the old state object stays the same. The set
        // also drops types that are added twice, so offered types only ever grow.
        val types = screenState.value!!.availableTypes.toMutableSet()
        types.addAll(list)
        screenState.value = screenState.value?.copy(availableTypes = types)
    }

    // Adds the search types if any detector matches one of the given detector types
    internal fun addTypesIfAvailable(
        detectors: List<CameraList.Detector>,
        detectorTypes: List<DetectorType>,
        searchTypes: List<SearchType>
    ): Boolean {
        // If either list is empty, the method returns false and the state is left alone.
        if (detectorTypes.isEmpty() || searchTypes.isEmpty()) return false
        // A detector matches when its type string contains a detector type's name, with case
        // ignored. For example, a type "VideoMOTIONx" matches a name "motion".
        val available = detectors.any { detector ->
            detectorTypes.any { detector.type.contains(it.name, ignoreCase = true) }
        }
        // One matching detector is enough to offer every type in searchTypes.
        if (available) addAvailableTypes(searchTypes)
        return available
    }

    /**
     * The camera screen's requests: clearing leaves the VMDA search, an area or a line becomes the
     * VMDA query's figure. Export and similar search of one event have no handler in this model.
     */
    fun onEvent(event: CameraEventsEvent) {
        when (event) {
            // Clearing sets the type to none, which setSearchType sends to detectorsModel.
            CameraEventsEvent.SubmitClearSearchQuery -> setSearchType(SearchType.none)
            is CameraEventsEvent.SearchInArea -> vmdaModel.setZone(event.area)
            is CameraEventsEvent.SearchByLine -> vmdaModel.setLine(event.start, event.end)
            is CameraEventsEvent.SubmitExportEvent, is CameraEventsEvent.SearchSimilar ->
                Timber.d("no handler for $event")
        }
    }

    fun setSearchType(searchType: SearchType) {
        Timber.d("setSearchType ${searchType.name}")
        // The state is updated before cancel(). cancel() still points at the old child, so it is
        // the old query that stops.
        screenState.value = screenState.value?.copy(searchType = searchType)
        cancel()

        currentModel = when (screenState.value?.searchType) {
            SearchType.detectors -> detectorsModel
            SearchType.face -> faceModel
            SearchType.auto -> plateModel
            SearchType.alerts -> alertsModel
            else -> {
                // VMDA types go to the shared vmdaModel with the type set on it. Any other type,
                // including none, falls back to detectorsModel.
                if (screenState.value?.searchType?.isVmda() == true) {
                    vmdaModel.also { it.searchType = searchType }
                } else detectorsModel
            }
        }
        // The new child always starts without the archive, whatever the parent was given.
        currentModel.init(serverId, cameraId, smartEventType, false)
    }

    override fun onLifecycleStart() {
        Timber.i("onLifecycleStart ${currentModel::class.java.simpleName}")
        currentModel.onLifecycleStart()
        // The preference is an index into the Appearance entries. A negative index, or one past
        // the last entry, keeps the current appearance. The setter also passes the result to the
        // child, which has already been started.
        appearance = Appearance.entries.toTypedArray().getOrElse(prefs.alarmEventsAppearance) { appearance }
    }

    override fun onLifecycleStop() {
        Timber.i("onLifecycleStop ${currentModel::class.java.simpleName}")
        currentModel.onLifecycleStop()
    }

    override fun refresh() {
        Timber.d("refresh ${currentModel::class.java.simpleName}")
        // Only the active child reloads.
        currentModel.refresh()
    }
}
