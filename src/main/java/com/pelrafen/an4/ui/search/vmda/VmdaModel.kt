/*
 * A view model that builds a VMDA archive search request from the user's filters, runs the search
 * and collects the results as alarm events. The request body is immutable and held in LiveData;
 * every filter setter replaces it with a copy that changes one part, then usually calls
 * hasChanges. A second LiveData tracks which filter fields are shown and which are still offered,
 * and setFieldVisible moves a field between the two sets. Setting cameraId fills the request's
 * sources from the server configuration. refresh then streams result batches from SearcherVmda
 * into events.
 */
package com.pelrafen.an4.ui.search.vmda

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.isSpecified
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelrafen.an3.api.axxonnext.AxxonNextConfiguration
import com.pelrafen.an3.api.util.StringUtils
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an3.model.Bounds
import com.pelrafen.an3.model.SearchType
import com.pelrafen.an3.model.axxonnext.AxxonNextDateTime
import com.pelrafen.an3.model.axxonnext.DetectorType
import com.pelrafen.an3.model.axxonnext.search.VmdaEvent
import com.pelrafen.an3.model.axxonnext.search.VmdaSearchRequestBody
import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an4.ui.search.ImageSearchState
import com.pelrafen.an4.ui.search.SearchModel
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.utils.Prefs
import com.pelrafen.an4.utils.archive_search.SearcherVmda
import com.pelrafen.an4.utils.network.ClientProvider
import com.pelrafen.an4.utils.network.ImageLoader
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import javax.inject.Inject

class VmdaModel @Inject constructor(
    clientProvider: ClientProvider,
    prefs: Prefs,
    analytics: Analytics,
    private val imageLoader: ImageLoader,
) : SearchModel(clientProvider, prefs, analytics) {

    override val detectorTypes: List<DetectorType> =
        listOf(DetectorType.SceneDescription, DetectorType.CrossOneLine)

    /**
     * Every setter reads this value and copies it, so it must be non-null before any setter runs;
     * on a null value each `?.copy` just yields null again.
     */
    private val mutableRequestState = MutableLiveData<VmdaSearchRequestBody>()
    val vmdaRequestState: LiveData<VmdaSearchRequestBody> = mutableRequestState

    /**
     * visibleFields and availableFields are kept disjoint by setFieldVisible; the queryType setter
     * refills availableFields for the new type.
     */
    private val mutableViewState = MutableLiveData<VmdaViewState>()
    val vmdaViewState: LiveData<VmdaViewState> = mutableViewState

    private val mutableImageSearchState = MutableLiveData<ImageSearchState>()
    val imageSearchState: LiveData<ImageSearchState> = mutableImageSearchState

    /**
     * A Compose snapshot list, so the UI recomposes on change; it is the source from which
     * conditions.directions is rebuilt on every toggle.
     */
    val directions = mutableStateListOf<Direction>()

    /**
     * A change of type invalidates the current results and filters, so the running search is
     * stopped, its events dropped and loading reset before the request is rebuilt.
     */
    var queryType = QueryType.MOVING
        set(value) {
            field = value
            analytics.uiAction("Vmda search", "filter: queryType")
            // Without this, batches of the old search could still be appended under the new query
            // type.
            process.cancel()
            events.clear()
            _state.value = state.value?.copy(loading = Loading.Idle)
            // a new query type starts from a clean set of filters, only the figures are kept
            mutableRequestState.value = vmdaRequestState.value?.copy(
                queryType = value.value,
                queryProperties = null,
                conditions = null,
                objectProperties = null,
            )
            // visibleFields are cleared in this first copy; the second copy below reads queryType
            // back from the state this one writes.
            mutableViewState.value = vmdaViewState.value?.copy(
                queryType = value,
                visibleFields = emptySet(),
                availableFields = emptySet(),
            )
            // The offered fields come from VmdaViewState.queryFields for the new type; a type with
            // no entry offers none.
            mutableViewState.value = vmdaViewState.value?.copy(
                availableFields = (VmdaViewState.queryFields[vmdaViewState.value?.queryType] ?: setOf()).toMutableSet()
            )
            Timber.d("set filter by queryType: ${vmdaViewState.value?.queryType}, availableFields=${vmdaViewState.value?.availableFields}")
            hasChanges()
        }

    /**
     * The three states are created before queryType is assigned, because its setter copies the
     * request and view states and would leave them null otherwise. Assigning queryType here runs
     * the full setter, which nulls the filters but keeps figures, so the default figure is added
     * after it: a rectangle from 0.25 to 0.75 on both axes.
     */
    init {
        Timber.i("start SearchVmdaModel")
        analytics.screenShown("Vmda search")
        mutableRequestState.value = VmdaSearchRequestBody()
        mutableViewState.value = VmdaViewState()
        mutableImageSearchState.value = ImageSearchState()
        queryType = QueryType.MOVING
        mutableRequestState.value = mutableRequestState.value?.copy(
            figures = listOf(rectToFigure(Rect(left = 0.25f, top = 0.25f, right = 0.75f, bottom = 0.75f)))
        )
    }

    /**
     * On a non-empty id, the server configuration is read and the request's sources are replaced
     * with the vmda endpoints of this camera's detectors. A detector counts only if its id
     * contains "AVDetector"; its "EventSupplier" part is replaced by "SourceEndpoint.vmda" and
     * hosts are added with StringUtils.withHosts. On error the failure is logged and the previous
     * sources stay.
     */
    override var cameraId: String
        get() = super.cameraId
        set(value) {
            super.cameraId = value
            // An empty id only clears the camera; no sources lookup is started.
            if (cameraId.isEmpty()) return
            clientProvider.get(serverId).map { client ->
                val configuration = client.configuration() as AxxonNextConfiguration
                configuration.detectors.entries
                    .filter { (source, _) -> cameraId.isEmpty() || source == cameraId }
                    .flatMap { (_, detectors) ->
                        detectors
                            .filter { it.id.contains("AVDetector") }
                            .map { StringUtils.withHosts(it.id.replace("EventSupplier", "SourceEndpoint.vmda")) }
                    }
            }
                .onEach { sources ->
                    mutableRequestState.value = mutableRequestState.value?.copy(sources = sources)
                }
                .catch { Timber.e(it) }
                .launchIn(viewModelScope)
        }

    /**
     * Checking "abandoned" replaces the whole set, e.g. {car, human} becomes {abandoned}; checking
     * another category drops it, e.g. {abandoned} plus car becomes {car}. Unchecking the last
     * category leaves an empty set, not null. Missing objectProperties are created so the
     * categories are not lost.
     */
    fun setCategoryChecked(category: String, isChecked: Boolean) {
        val categories = mutableRequestState.value?.objectProperties?.categories?.toMutableSet() ?: mutableSetOf()
        if (isChecked) {
            // "abandoned" can't be combined with other categories
            if (category == "abandoned") categories.clear() else categories.remove("abandoned")
            categories.add(category)
        } else {
            categories.remove(category)
        }
        mutableRequestState.value = mutableRequestState.value?.copy(
            objectProperties = (mutableRequestState.value?.objectProperties
                ?: VmdaSearchRequestBody.ObjectProperties()).copy(
                categories = categories
            )
        )
        hasChanges()
    }

    /**
     * Only the color is replaced, so categories and size stay; clearing the color also hides its
     * field and offers it again.
     */
    fun setColor(color: VmdaSearchRequestBody.ObjectProperties.Color?) {
        mutableRequestState.value = mutableRequestState.value?.copy(
            objectProperties = (mutableRequestState.value!!.objectProperties
                ?: VmdaSearchRequestBody.ObjectProperties()).copy(
                color = color
            )
        )
        if (color == null) setFieldVisible(VmdaViewState.QueryField.COLOR, false)
        hasChanges()
    }

    /**
     * Stored both here and, as an array, in conditions.velocity; null clears the condition but
     * keeps the other conditions and hides the field.
     */
    var velocity: Interval? = null
        set(value) {
            field = value
            Timber.d("set filter by velocity: $value")
            analytics.uiAction("Vmda search", "filter: velocity")
            mutableRequestState.value = mutableRequestState.value?.run {
                copy(conditions = conditions?.copy(velocity = value?.toArray()) ?: VmdaSearchRequestBody.Conditions(velocity = value?.toArray()))
            }
            if (field == null) setFieldVisible(VmdaViewState.QueryField.VELOCITY, false)
            hasChanges()
        }

    /**
     * The whole directions set is rebuilt from the list on each toggle, so the request always
     * mirrors the checked entries; the other conditions are kept.
     */
    fun setDirectionChecked(direction: Direction, isChecked: Boolean) {
        if (isChecked) directions.add(direction) else directions.remove(direction)
        mutableRequestState.value = mutableRequestState.value?.run {
            copy(
                conditions = conditions?.copy(
                    directions = directions.map { it.interval.toArray() }.toSet()
                ) ?: VmdaSearchRequestBody.Conditions(
                    directions = directions.map { it.interval.toArray() }.toSet()
                )
            )
        }
    }

    /**
     * Directions are set to null rather than an empty set, and the field is hidden and offered
     * again.
     */
    fun clearDirections() {
        directions.clear()
        mutableRequestState.value = mutableRequestState.value?.copy(
            conditions = (mutableRequestState.value!!.conditions
                ?: VmdaSearchRequestBody.Conditions()).copy(
                directions = null
            )
        )
        setFieldVisible(VmdaViewState.QueryField.DIRECTIONS, false)
    }

    /**
     * Maps the outer search type onto a query type; the assignment runs the queryType setter and
     * so resets filters and results. Unlisted types fall back to MOVING.
     */
    internal var searchType = SearchType.moving
        set(value) {
            field = value
            queryType = when (value) {
                SearchType.moving -> QueryType.MOVING
                SearchType.staying -> QueryType.STAYING
                SearchType.many -> QueryType.MANY
                SearchType.line -> QueryType.LINE
                SearchType.transition -> QueryType.TRANSITION
                else -> QueryType.MOVING
            }
        }

    /**
     * Three cases: with no objectProperties a new one holding only this width is made; with
     * objectProperties but no size a new Size holds only the width; otherwise only width is
     * replaced and height is kept.
     */
    var width: Interval? = null
        set(value) {
            field = value
            Timber.d("set filter by zoneAction: $value")
            analytics.uiAction("Vmda search", "filter: width")
            mutableRequestState.value = mutableRequestState.value?.run {
                copy(
                    objectProperties = objectProperties?.copy(
                        size = objectProperties?.size?.copy(
                            width = value?.toArray()
                        ) ?: VmdaSearchRequestBody.ObjectProperties.Size(
                            width = value?.toArray()
                        )
                    ) ?: VmdaSearchRequestBody.ObjectProperties(
                        size = VmdaSearchRequestBody.ObjectProperties.Size(
                            width = value?.toArray()
                        )
                    )
                )
            }
            hasChanges()
        }

    /**
     * Mirrors width: only height changes, and width, categories and color are kept when present.
     */
    var height: Interval? = null
        set(value) {
            field = value
            Timber.d("set filter by zoneAction: $value")
            analytics.uiAction("Vmda search", "filter: height")
            mutableRequestState.value = mutableRequestState.value?.run {
                copy(
                    objectProperties = objectProperties?.copy(
                        size = objectProperties?.size?.copy(
                            height = value?.toArray()
                        ) ?: VmdaSearchRequestBody.ObjectProperties.Size(
                            height = value?.toArray()
                        )
                    ) ?: VmdaSearchRequestBody.ObjectProperties(
                        size = VmdaSearchRequestBody.ObjectProperties.Size(
                            height = value?.toArray()
                        )
                    )
                )
            }
            hasChanges()
        }

    /**
     * The initial 1 sits only in the backing field; the request holds no duration until this
     * setter runs. Values are clamped, e.g. 5000 becomes 3599 and 0 becomes 1; null stays null and
     * hides the field.
     */
    var duration: Int? = 1
        set(value) {
            field = value?.coerceIn(1..3599)
            Timber.d("set filter by duration: $field")
            analytics.uiAction("Vmda search", "filter: duration")
            mutableRequestState.value = mutableRequestState.value?.copy(
                conditions = mutableRequestState.value?.conditions?.copy(durationSec = field)
                    ?: VmdaSearchRequestBody.Conditions(durationSec = field)
            )
            if (field == null) setFieldVisible(VmdaViewState.QueryField.DURATION, false)
            hasChanges()
        }

    /**
     * Clamped to 1..99, e.g. 150 becomes 99; null clears the condition and hides the field, the
     * rest of conditions is kept.
     */
    var count: Int? = 1
        set(value) {
            field = value?.coerceIn(1..99)
            Timber.d("set filter by count: $field")
            analytics.uiAction("Vmda search", "filter: count")
            mutableRequestState.value = mutableRequestState.value?.copy(
                conditions = mutableRequestState.value?.conditions?.copy(count = field)
                    ?: VmdaSearchRequestBody.Conditions(count = field)
            )
            if (field == null) setFieldVisible(VmdaViewState.QueryField.COUNT, false)
            hasChanges()
        }

    /**
     * Only the zone action changes, so a line direction already set in queryProperties is kept.
     */
    var zoneAction: String? = null
        set(value) {
            field = value
            Timber.d("set filter by zoneAction: $queryType")
            analytics.uiAction("Vmda search", "filter: zoneAction")
            mutableRequestState.value = mutableRequestState.value?.run {
                copy(queryProperties = queryProperties?.copy(action = value) ?: VmdaSearchRequestBody.QueryProperties(action = value))
            }
            if (value == null) setFieldVisible(VmdaViewState.QueryField.ACTIONS, false)
            hasChanges()
        }

    /**
     * Only direction is replaced in queryProperties, so the zone action stays.
     */
    fun setLineDirections(isLeft: Boolean, isRight: Boolean) {
        // both or none of the directions means any direction
        val lineDirection = when {
            isLeft && isRight -> null
            isLeft -> "left"
            isRight -> "right"
            else -> null
        }
        mutableRequestState.value = mutableRequestState.value?.copy(
            queryProperties = mutableRequestState.value?.queryProperties?.copy(
                direction = lineDirection
            ) ?: VmdaSearchRequestBody.QueryProperties(direction = lineDirection)
        )
    }

    /**
     * Showing a field takes it out of the offered set; hiding returns it there. With no view state
     * both sides become empty.
     */
    fun setFieldVisible(field: VmdaViewState.QueryField, isVisible: Boolean = true) {
        val available = vmdaViewState.value?.availableFields?.toMutableSet()
        val visible = vmdaViewState.value?.visibleFields?.toMutableSet()

        if (isVisible) {
            available?.remove(field)
            visible?.add(field)
        } else {
            available?.add(field)
            visible?.remove(field)
        }
        mutableViewState.value = vmdaViewState.value?.copy(
            visibleFields = visible ?: emptySet(),
            availableFields = available ?: emptySet()
        )
        Timber.d("availe fds: $available")
        Timber.d("visibe fds: $visible")
    }

    /**
     * Each batch from the searcher is mapped, sorted and appended, and loading turns Idle after
     * the first batch, so later batches keep arriving while the UI is idle. Sorting by the negated
     * date puts the newest first only within a batch. On error the events gathered so far stay and
     * loading ends.
     */
    override fun refresh() {
        // The previous search is cancelled first so its results can't be appended to the new one.
        // Previous events are cleared, and each batch of this search is appended to them.
        _state.value = state.value?.copy(loading = Loading.Progress())
        process.cancel()
        events.clear()
        // flatMapConcat handles one client's search stream at a time; clients without a search API
        // are skipped.
        process = clientProvider.get(serverId)
            .filter { client -> client.searchApi() != null }
            // the client's configuration names the camera searched, for the rows' source line
            .flatMapConcat { client ->
                filterInterval.timeInterval().let { interval ->
                    SearcherVmda(client.searchApi()).start(interval.begin, interval.end, 100L, vmdaRequestState.value ?: VmdaSearchRequestBody())
                }.map { events ->
                    events.map { it.toAlarmEvent().apply { entityId = cameraId; entityName = client.configuration().getNameById(cameraId) } }
                }
            }
            .map { events -> events.sortedBy { -it.dateUtc } }
            .onEach { list ->
                events.addAll(list)
                _state.value = state.value?.copy(loading = Loading.Idle)
            }
            .catch { error ->
                Timber.e(error)
                _state.value = state.value?.copy(loading = Loading.Idle)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Replaces every figure with this one rectangle, which also drops a line or a transition pair.
     */
    fun setZone(rect: Rect) {
        mutableRequestState.value = vmdaRequestState.value?.copy(figures = listOf(rectToFigure(rect)))
        hasChanges()
    }

    /**
     * The two rectangles are sent in the given order, r1 first.
     */
    fun setTransition(r1: Rect, r2: Rect) {
        mutableRequestState.value = vmdaRequestState.value?.copy(
            figures = listOf(rectToFigure(r1), rectToFigure(r2))
        )
        hasChanges()
    }

    /**
     * A line is one figure of two points; an unspecified offset is sent as (0, 0).
     */
    fun setLine(p1: Offset, p2: Offset) {
        mutableRequestState.value = vmdaRequestState.value?.copy(
            figures = listOf(
                VmdaSearchRequestBody.Figure(
                    listOf(p1.toFloats(), p2.toFloats())
                )
            )
        )
        hasChanges()
    }

    /**
     * hasChanges is reset as the snapshot starts loading; on error loading ends and the previous
     * bitmap stays.
     */
    fun loadSnapshot() {
        mutableViewState.value = vmdaViewState.value?.copy(loading = true, hasChanges = false)
        imageLoader.getLive(serverId, cameraId)
            .onEach { bitmap ->
                mutableViewState.value = vmdaViewState.value?.copy(loading = false, bitmap = bitmap)
            }
            .catch { error ->
                Timber.e(error)
                mutableViewState.value = vmdaViewState.value?.copy(loading = false)
            }
            .launchIn(viewModelScope)
    }


    /**
     * An anonymous AlarmEvent subclass whose bounds are the event's areas. duration is the
     * difference of the end and start dateUtc values divided by 1000.
     */
    private fun VmdaEvent.toAlarmEvent(): AlarmEvent = object : AlarmEvent() {
        override var bounds: List<Bounds> = areas
    }.apply {
        entityId = StringUtils.trimHosts(origin)
        sourceId = entityId
        dateUtc = AxxonNextDateTime(startTime).dateUtc
        duration = (AxxonNextDateTime(endTime).dateUtc - dateUtc) / 1000
        type = "Vmda"
    }

    /**
     * Corners go topLeft, topRight, bottomRight, bottomLeft, a clockwise ring in the y-down
     * Compose coordinates.
     */
    private fun rectToFigure(rect: Rect) = VmdaSearchRequestBody.Figure(
        listOf(
            rect.topLeft.toFloats(),
            rect.topRight.toFloats(),
            rect.bottomRight.toFloats(),
            rect.bottomLeft.toFloats(),
        )
    )

    /**
     * An unspecified offset has no usable x and y, so it is sent as (0, 0).
     */
    private fun Offset.toFloats() = if (isSpecified) floatArrayOf(x, y) else floatArrayOf(0f, 0f)
}
