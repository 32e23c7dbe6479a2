package com.pelrafen.an4.ui.detectors

import androidx.lifecycle.viewModelScope
import com.pelrafen.an3.api.axxonnext.AxxonNextConfiguration
import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.NavTarget
import com.pelrafen.an4.ui.utils.events.EventsModel
import com.pelrafen.an4.utils.AxxonNextEventSmartType
import com.pelrafen.an4.utils.BadgesCounter
import com.pelrafen.an4.utils.Prefs
import com.pelrafen.an4.utils.app_settings.Features
import com.pelrafen.an4.utils.network.ClientProvider
import com.pelrafen.an4.utils.periodic_updater.EventsUpdaterWS
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import unnamed.DetectorsEventsLoader
import unnamed.EventTypesUpdater
import unnamed.EventsLoadLambda
import unnamed.UserAlertEventFilter
import unnamed.updateDetectorsList
import unnamed.EventsStreamSubscriber

/**
 * Detector events of a server or of one camera, a page at a time through DetectorsSource. Written
 * from this project's callers: DetectorsModel_Factory, DetectorsView and the unnamed pieces that
 * act on it (EventsLoadLambda, DetectorsEventsLoader, EventTypesUpdater, DetectorsModelSetter).
 */
class DetectorsModel @Inject constructor(
    clientProvider: ClientProvider,
    prefs: Prefs,
    analytics: Analytics,
    val features: Features,
    private val badgesCounter: BadgesCounter,
) : EventsModel(clientProvider, prefs, analytics) {

    val pageSize = 20
    /** The first empty page over the default interval is retried once over a day (EventsLoadLambda). */
    var suppressEvents = true
    var eventTypeId: Int = -1
        set(value) {
            field = value
            hasChanges()
        }
    var detectorId: String = ""
        set(value) {
            field = value
            hasChanges()
        }
    var cropImages: Boolean
        get() = prefs.cropEventImages
        @JvmName("setCropImagesValue") set(value) = setCropImages(value)
    private var source: DetectorsSource? = null
    private var streamJob: Job = Job()
    private var clientJob: Job = Job()
    private var detectorsJob: Job = Job()

    /** The detector filter offers the chosen camera's detectors (none for every camera). */
    override var cameraId: String
        get() = super.cameraId
        set(value) {
            super.cameraId = value
            // the last camera chosen only: an earlier collection would list its camera's detectors again
            detectorsJob.cancel()
            detectorsJob = clientProvider.get(serverId)
                .map { (it.configuration() as? AxxonNextConfiguration)?.detectors?.get(value).orEmpty() }
                .onEach { updateDetectorsList(it) }
                .catch { Timber.e(it) }
                .launchIn(viewModelScope)
        }

    override fun init(serverId: Long, cameraId: String, smartEventType: AxxonNextEventSmartType?, withArchive: Boolean) {
        super.init(serverId, cameraId, smartEventType, withArchive)
        // User alerts are no detector events, so their type is not offered.
        smartEventType?.let { EventTypesUpdater(it.containers.filter(UserAlertEventFilter), this)() }
        refresh()
        clientJob.cancel()
        clientJob = clientProvider.get(serverId).onEach(EventsStreamSubscriber(this)).catch { Timber.e(it) }.launchIn(viewModelScope)
    }

    /**
     * Counts the events that come on [client]'s events channel for this list's camera while its
     * interval reaches the present: the list offers them as new events, which the first page loads.
     */
    fun subscribeEventsStream(client: Client) {
        streamJob.cancel()
        streamJob = EventsUpdaterWS(client).updates()
            .filter { cameraId.isEmpty() || it.sourceId == cameraId || it.entityId == cameraId }
            .filter { filterInterval.timeInterval().end > System.currentTimeMillis() - 1000 }
            .onEach { _state.value = state.value?.let { it.copy(aheadEvents = it.aheadEvents + 1) } }
            .catch { Timber.e(it) }
            .launchIn(viewModelScope)
    }

    override fun refresh() {
        events.clear()
        _state.value = state.value?.copy(loading = Loading.Progress(), hasChanges = false, aheadEvents = 0)
        process.cancel()
        process = clientProvider.get(serverId)
            .map { client ->
                DetectorsSource(
                    client, filterInterval.timeInterval(), pageSize, cameraId, eventTypeId,
                    detectorId.ifEmpty { null }, sortDirection, smartEventType,
                ).also { source = it }.refresh()
            }
            .flowOn(Dispatchers.IO)
            .onEach(EventsLoadLambda(this))
            .catch { onError(it) }
            .launchIn(viewModelScope)
    }

    /** Loads the page after the last one loaded; nothing before the first refresh. */
    fun page() {
        val source = source ?: return
        process.cancel()
        process = flow { emit(source.paginate()) }
            .flowOn(Dispatchers.IO)
            .onEach(DetectorsEventsLoader(this))
            .catch { onError(it) }
            .launchIn(viewModelScope)
    }

    fun firstPage() = refresh()

    fun retry() = refresh()

    private fun onError(error: Throwable) {
        Timber.e(error, "error load events")
        _state.value = state.value?.copy(loading = Loading.Error(error = error))
    }

    override fun onLifecycleStart() {
        badgesCounter.lock(NavTarget.Events().route)
    }

    override fun onLifecycleStop() {
        badgesCounter.unlock(NavTarget.Events().route)
    }
}
