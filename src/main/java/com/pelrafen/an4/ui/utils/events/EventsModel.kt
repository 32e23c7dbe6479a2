/*
 * Holds the filter and display settings shared by event screens, with abstract refresh and
 * lifecycle hooks. Setting a property saves it to prefs where relevant, logs an analytics action
 * and copies it into the EventsState. The camera setter and the camera list read serverId to pick
 * a client flow, so init sets serverId before cameraId. Interval and camera changes only flag
 * hasChanges, while a new sort direction calls refresh at once.
 */
package com.pelrafen.an4.ui.utils.events

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.viewModelScope
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an3.model.archive.TimeInterval
import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an4.ui.detectors.Appearance
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.detectors.SortDirection
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.ViewModelBase
import com.pelrafen.an4.utils.AxxonNextEventSmartType
import com.pelrafen.an4.utils.FilterInterval
import com.pelrafen.an4.utils.Prefs
import com.pelrafen.an4.utils.network.ClientProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import unnamed.CameraNameUpdater

abstract class EventsModel(
    protected val clientProvider: ClientProvider,
    protected val prefs: Prefs,
    protected val analytics: Analytics,
) : ViewModelBase<EventsState>() {

    /**
     * A Compose snapshot list, so UI that reads it recomposes when it changes.
     */
    val events = mutableStateListOf<AlarmEvent>()
    // Stored ordinal if valid, otherwise a default depending on TV mode
    open var appearance: Appearance = Appearance.entries.toTypedArray().let { appearances ->
        appearances.getOrElse(prefs.alarmEventsAppearance) {
            if (prefs.tvMode) Appearance.TILE else Appearance.LIST
        }
    }
        set(value) {
            field = value
            Timber.d("set appearance to $appearance")
            // Stores the ordinal, which the initializer above maps back to an entry.
            prefs.alarmEventsAppearance = appearance.ordinal
            _state.value = state.value?.copy(appearance = appearance)
        }
    open var filterInterval: FilterInterval = FilterInterval.default
        set(value) {
            // Here field still holds the old interval. An empty user-defined range is replaced by
            // the previous interval's range wrapped as USERDEFINED, so the filter never becomes
            // empty.
            field = value.let { fi ->
                when (fi) {
                    is FilterInterval.USERDEFINED -> if (!fi.timeInterval().isEmpty()) fi else FilterInterval.USERDEFINED(
                        field.timeInterval()
                    )

                    else -> fi
                }
            }
            Timber.d("set filter interval: ${filterInterval::class.java.simpleName}")
            analytics.uiAction("Events", "filter: interval")
            _state.value = state.value?.copy(
                currentInterval = field,
                currentIntervalName = FilterInterval.nameOf(field)
            )
            // Only marks pending changes; nothing is reloaded here.
            hasChanges()
        }

    open var cameraId: String = ""
        set(value) {
            field = value
            analytics.uiAction("Events", "filter: camera")
            // A new collection is launched in viewModelScope on each set, using the client flow
            // for the current serverId.
            CameraFlow(clientProvider.get(serverId), value)
                .onEach { camera -> CameraNameUpdater(camera, this) }
                .catch {
                    Timber.e(it)
                    // No such camera (an empty id is every camera): the filter shows no name.
                    _state.value = state.value?.copy(currentCameraName = "")
                }
                .launchIn(viewModelScope)
            hasChanges()
        }

    open var serverId: Long = -1
        set(value) {
            // -1 is the unset default; passing it keeps the current server.
            if (value != -1L) {
                field = value
            } else {
                Timber.w("set serverId ignored")
            }
        }

    open var sortDirection: SortDirection = SortDirection.DSC
        set(value) {
            field = value
            Timber.d("set sort direction $sortDirection")
            analytics.uiAction("Events", "filter: sort direction")

            _state.value = state.value?.copy(
                sortDirection = sortDirection
            )
            // Unlike the interval and camera filters, a sort change reloads at once.
            refresh()
        }

    var withArchive = true
    var smartEventType: AxxonNextEventSmartType? = null

    /**
     * Runs after the appearance initializer, so the saved or default appearance goes into the
     * state. From here on state is non-null, which the ?.copy calls in the setters need.
     */
    init {
        _state.value = EventsState(
            appearance = appearance,
            cropImages = prefs.cropEventImages
        )
    }

    /**
     * cancel() cancels whatever job is held here; at first it is an empty Job.
     */
    var process: Job = Job()

    open fun init(
        serverId: Long = prefs.serverId,
        cameraId: String = "",
        smartEventType: AxxonNextEventSmartType? = null,
        withArchive: Boolean = true,
    ) {
        Timber.i("init EventsModel: serverId=$serverId, cameraId=$cameraId")

        analytics.screenShown(javaClass.simpleName)
        // serverId must be set before cameraId, because the cameraId setter fetches the client
        // flow for the server.
        this.serverId = serverId
        this.cameraId = cameraId
        this.smartEventType = smartEventType
        this.withArchive = withArchive
        // Resets paging to the first page, and hides the filter in TV mode.
        _state.value = state.value?.copy(
            loading = Loading.Idle,
            isFilterAvailable = !prefs.tvMode,
            selectedPage = 0
        )

        // With no camera chosen, the filter needs the full camera list to choose from.
        if (cameraId.isEmpty()) {
            fillFilterValuesCameras()
        }
    }

    open fun cancel() {
        process.cancel()
    }

    abstract fun refresh()
    abstract fun onLifecycleStop()
    abstract fun onLifecycleStart()

    /**
     * Only sets the flag to true.
     */
    fun hasChanges() {
        _state.value = state.value?.copy(
            hasChanges = true
        )
    }

    /**
     * Each emitted list replaces the cameras in the state. Errors are logged and end this
     * collection.
     */
    open fun fillFilterValuesCameras() {
        CamerasFlow(clientProvider.get(serverId))
            .onEach { cameras ->
                _state.value = state.value?.copy(cameras = cameras)
            }
            .catch { Timber.e(it) }
            .launchIn(viewModelScope)
    }

    open fun setCropImages(value: Boolean) {
        prefs.cropEventImages = value
        _state.value = _state.value?.copy(
            cropImages = value
        )
    }

    /**
     * Keeps the current end and goes through the filterInterval setter, so an empty range falls
     * back to the previous one. For example, 100..200 with a start of 150 becomes 150..200.
     */
    fun setTimeFrom(time: Long): Unit {
        filterInterval = FilterInterval.USERDEFINED(
            TimeInterval(time, filterInterval.timeInterval().end)
        )
        analytics.uiAction("Events", "filter: time from")
    }

    /**
     * Keeps the current begin, so 100..200 with an end of 180 becomes 100..180, with the same
     * empty-range fallback.
     */
    fun setTimeTo(time: Long): Unit {
        filterInterval = FilterInterval.USERDEFINED(
            TimeInterval(filterInterval.timeInterval().begin, time)
        )
        analytics.uiAction("Events", "filter: time to")
    }
}
