/*
 * Backs a face search screen: the chosen face image, the match accuracy and the selected cameras
 * live in one ImageSearchState behind LiveData, and each change to them calls hasChanges. refresh
 * cancels any running search and starts a new one. It uses the latest client that has a search
 * API, turns each found SearchEvent into an AlarmEvent, sorts them newest first and publishes them
 * through events and the loading state.
 */
package com.pelrafen.an4.ui.search.face

import android.graphics.Bitmap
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
import com.pelrafen.an3.utils.BitmapUtils
import com.pelrafen.an4.ui.search.ImageSearchState
import com.pelrafen.an4.ui.search.SearchModel
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.utils.AxxonNextEventSmartType
import com.pelrafen.an4.utils.Prefs
import com.pelrafen.an4.utils.archive_search.SearcherFace
import com.pelrafen.an4.utils.network.ClientProvider
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import unnamed.FaceSearchLambda

class FaceModel @Inject constructor(clientProvider: ClientProvider, prefs: Prefs, analytics: Analytics) :
    SearchModel(clientProvider, prefs, analytics) {

    /**
     * Written only here and exposed read-only; init seeds it so the later copy calls have a state
     * to copy.
     */
    private val mutableImageSearchState = MutableLiveData<ImageSearchState>()
    val imageSearchState: LiveData<ImageSearchState> = mutableImageSearchState

    /**
     * Kept in step with the image by setFaceImage, and empty while no image is set.
     */
    var faceImageBase64: String = ""

    override val detectorTypes = listOf(DetectorType.TvaFaceDetector)

    var accuracy = 0.5f
        set(value) {
            // Out-of-range input is clamped rather than rejected, so 0 becomes 0.01 and 1.5
            // becomes 1.
            field = value.coerceIn(0.01f, 1f)
            Timber.d("set accuracy to $accuracy")
            mutableImageSearchState.value = imageSearchState.value?.copy(accuracy = field)
            hasChanges()
        }

    init {
        analytics.screenShown("Face search")
        // Without this seed, onCameraChosen would throw on its non-null assertion, and the ?.copy
        // setters would leave the state null.
        mutableImageSearchState.value = ImageSearchState()
    }

    private fun toAlarmEvent(event: SearchEvent, configuration: ClientApi.Configuration): AlarmEvent {
        return object : AlarmEvent() {
            /**
             * Each found event has a single box, taken from its position.
             */
            override var bounds: List<Bounds> = listOf(event.position)
        }.apply {
            sourceId = StringUtils.trimHosts(event.origin)
            // The trimmed origin serves as both the source and the entity id, so the camera name
            // lookup below uses it.
            entityId = sourceId
            // The row's source line: the camera's name
            entityName = configuration.getNameById(entityId)
            dateUtc = event.time.dateUtc
            // The fractional accuracy is shown as a rounded percent, e.g. 0.876 gives "88%", in the
            // row's type line and the description.
            description = "${(event.accuracy * 100).roundToInt()}%"
            typeName = description.orEmpty()
            type = "Face"
        }
    }

    override fun init(serverId: Long, cameraId: String, smartEventType: AxxonNextEventSmartType?, withArchive: Boolean) {
        super.init(serverId, cameraId, smartEventType, withArchive)
        fillFilterValuesCameras()
    }

    fun onCameraChosen(cameraId: String, isChosen: Boolean) {
        // Works on a mutable copy of the set; adding an id twice or removing an absent one leaves
        // the set unchanged.
        val camerasIds = imageSearchState.value!!.selectedCameraIds.toMutableSet()
        if (isChosen)
            camerasIds.add(cameraId)
        else
            camerasIds.remove(cameraId)
        mutableImageSearchState.value = imageSearchState.value?.copy(selectedCameraIds = camerasIds)
        hasChanges()
    }

    override fun refresh() {
        _state.value = state.value?.copy(loading = Loading.Progress())
        // Cancelling first lets only the newest search write events and state.
        process.cancel()
        // Clients without a search API are skipped, so none of them starts a search.
        process = clientProvider.getLast()
            .filter { it.searchApi() != null }
            // the client's configuration names the cameras of what the search finds
            .flatMapConcat { client ->
                @Suppress("UNCHECKED_CAST")
                (FaceSearchLambda(this)(SearcherFace(client.searchApi())) as Flow<List<SearchEvent>>)
                    .map { events -> events.map { event -> toAlarmEvent(event, client.configuration()) } }
            }
            // newest events first
            .map { events -> events.sortedBy { -it.dateUtc } }
            .onEach(::setAlarmEvents)
            .catch { error ->
                Timber.e(error)
                // An error ends this search and leaves the events from an earlier run in place.
                _state.value = state.value?.copy(loading = Loading.Error(error = error))
            }
            .launchIn(viewModelScope)
    }

    /** The found events replace the list; with none found the list shows that none were found. */
    private fun setAlarmEvents(list: List<AlarmEvent>) {
        events.clear()
        events.addAll(list)
        _state.value = state.value?.copy(loading = if (list.isNotEmpty()) Loading.Success() else Loading.Empty)
    }

    fun setFaceImage(bitmap: Bitmap?) {
        analytics.uiAction("Face search", "filter: set face image: ${bitmap?.width}x${bitmap?.height}")
        // A null bitmap clears the image; otherwise the resized copy is what gets shown and
        // encoded.
        val resized = bitmap?.let { BitmapUtils.resized(it, 720) }
        mutableImageSearchState.value = imageSearchState.value?.copy(image = resized)
        hasChanges()
        // Encoding the resized bitmap keeps the Base64 string matched to the shown image.
        faceImageBase64 = if(resized == null) "" else BitmapUtils.bitmapToBase64String(resized)
    }
}
