/*
 * A view model for plate-number searches in the archive, built on SearchModel. The entered plate
 * lives in a PlateSearchState published through LiveData. Each refresh cancels the running search
 * and starts a new one on the latest client, limited to LPR detectors. Found events become alarm
 * events, sorted newest first, and go to PlateEventsUpdater; a failure goes to
 * PlateSearchErrorHandler.
 */
package com.pelrafen.an4.ui.search.plate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelrafen.an3.api.common.ClientApi
import com.pelrafen.an3.api.util.StringUtils
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an3.model.Bounds
import com.pelrafen.an3.model.axxonnext.DetectorType
import com.pelrafen.an3.model.axxonnext.SearchEvent
import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.search.PlateSearchState
import com.pelrafen.an4.ui.search.SearchModel
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.utils.Prefs
import com.pelrafen.an4.utils.archive_search.SearcherAuto
import com.pelrafen.an4.utils.network.ClientProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import unnamed.PlateEventsUpdater
import unnamed.PlateSearchErrorHandler

class PlateModel @Inject constructor(
    clientProvider: ClientProvider,
    prefs: Prefs,
    analytics: Analytics,
) : SearchModel(clientProvider, prefs, analytics) {

    // mutable state
    private val mutablePlateState = MutableLiveData<PlateSearchState>()

    /**
     * Read-only view of mutablePlateState for observers; only this class writes the state.
     */
    val plateSearchState: LiveData<PlateSearchState> = mutablePlateState

    init {
        Timber.d("init $this")

        // Reported once for each model instance, since it runs in the initializer.
        analytics.screenShown("Plate search")

        fillFilterValuesCameras()
        hasChanges()

        // Seeds the state so the plate setter has a value to copy from.
        mutablePlateState.value = PlateSearchState()
    }

    /**
     * Restricts this search to the LPR detector type.
     */
    override val detectorTypes: List<DetectorType> = listOf(DetectorType.LprDetector)

    /**
     * An empty plate is sent to the searcher as "*", and the search is capped at RESULTS_LIMIT
     * results.
     */
    var plate: String = ""
        set(value) {
            field = value
            Timber.d("set plate to $value")
            // Copies the current state with the new plate; if the state were null, this would stay
            // null.
            mutablePlateState.value = plateSearchState.value?.copy(plate = plate)
            hasChanges()
        }


    /**
     * Wraps a search hit in an anonymous AlarmEvent whose only bounds entry is the hit's position;
     * the entity and source IDs are both the origin with hosts trimmed.
     */
    private fun SearchEvent.toAlarmEvent(configuration: ClientApi.Configuration): AlarmEvent {
        return object : AlarmEvent() {
            override var bounds: List<Bounds> = listOf(this@toAlarmEvent.position)
        }.apply {
            this.entityId = StringUtils.trimHosts(this@toAlarmEvent.origin)
            this.sourceId = this.entityId
            // The row's source line: the camera's name
            this.entityName = configuration.getNameById(this.entityId)
            this.dateUtc = this@toAlarmEvent.time.dateUtc
            this.description = plates.joinToString(", ")
            // The row's type line: the plates found
            this.typeName = this.description.orEmpty()
            this.type = "Plate"
        }
    }

    override fun refresh() {
        _state.value = state.value?.copy(loading = Loading.Progress())

        // Cancels the previous job so an older search can no longer push results after a new one
        // starts.
        process.cancel()

        process = clientProvider.getLast()
            // skip clients without a search api
            .filter { it.searchApi() != null }
            // create the searcher; the client's configuration names the cameras of what it finds
            .flatMapConcat { client ->
                filterInterval.timeInterval().let { interval ->
                    SearcherAuto(client.searchApi()).start(interval.begin, interval.end, RESULTS_LIMIT, cameraId, plate.ifEmpty { "*" })
                }.map { events ->
                    events.map { event -> event.toAlarmEvent(client.configuration()) }
                }
            }
            // newest first
            .map {
                // Negating the time sorts in descending order: times 5 and 9 become -5 and -9, so
                // 9 comes first.
                it.sortedBy { alarm -> -alarm.dateUtc }
            }
            .onEach(PlateEventsUpdater(this))
            // After an error the flow ends, so later clients are ignored until the next refresh; no
            // result at all shows as empty.
            .catch { PlateSearchErrorHandler(this@PlateModel)(this, it) }
            .launchIn(viewModelScope)
    }

    companion object {
        // The first page of results a search loads.
        const val RESULTS_LIMIT = 100L
    }
}
