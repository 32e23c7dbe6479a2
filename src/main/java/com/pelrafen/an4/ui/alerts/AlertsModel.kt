/*
 * Keeps a Compose-observable list of alarm events for the alerts screen and fills it from two
 * flows on the selected server: a live events channel and a one-off query for the current camera
 * and time filter. Lifecycle start locks the alerts badge route and opens the live stream, and
 * stop undoes both. refresh sets a loading state, clears the list, restarts the stream and
 * replaces the query job, passing results to mergeAlerts. Both jobs run in viewModelScope, and
 * every restart cancels the previous job of that kind first, so at most one of each is active.
 */
package com.pelrafen.an4.ui.alerts

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an3.model.axxonnext.alerts.Alert
import com.pelrafen.an3.model.axxonnext.alerts.AlertStateWS
import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.NavTarget
import com.pelrafen.an4.ui.utils.events.EventsModel
import com.pelrafen.an4.utils.BadgesCounter
import com.pelrafen.an4.utils.Prefs
import com.pelrafen.an4.utils.network.ClientProvider
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import retrofit2.HttpException
import timber.log.Timber
import unnamed.AlertEventCollector
import unnamed.AlertsErrorHandler
import unnamed.mergeAlerts

class AlertsModel @Inject constructor(
    clientProvider: ClientProvider,
    prefs: Prefs,
    analytics: Analytics,
    private val badgesCounter: BadgesCounter,
) : EventsModel(clientProvider, prefs, analytics) {

    /**
     * Snapshot list, so Compose recomposes when it changes; refresh empties it before new query
     * results are merged.
     */
    val alerts: SnapshotStateList<AlarmEvent> = mutableStateListOf()
    /**
     * Both jobs start as plain placeholder Jobs so that cancel() can be called before the first
     * launch.
     */
    private var streamJob: Job = Job()
    private var refreshJob: Job = Job()

    init {
        analytics.screenShown("Alerts")
    }

    override fun onLifecycleStart() {
        badgesCounter.lock(NavTarget.Alerts().route)
        subscribeEventsStream()
    }

    /**
     * Stop mirrors start in reverse: the stream is cancelled before the badge route is unlocked.
     */
    override fun onLifecycleStop() {
        streamJob.cancel()
        badgesCounter.unlock(NavTarget.Alerts().route)
    }

    /**
     * Clients without an events channel are dropped, and flatMapConcat listens to each remaining
     * client's channel in turn. Only AlertStateWS and Alert events reach a fresh
     * AlertEventCollector. Any error is logged and ends the stream until this method is called
     * again.
     */
    fun subscribeEventsStream() {
        streamJob.cancel()
        streamJob = clientProvider.get(serverId)
            .filter { client -> client.events().eventsChannel() != null }
            .flatMapConcat { client ->
                return@flatMapConcat client.events().eventsChannel()
                    .listen()
                    .filter { event -> event is AlertStateWS || event is Alert }
                    .onEach { event -> AlertEventCollector(client, this@AlertsModel).collect(event) }
            }
            .catch { throwable -> Timber.e(throwable) }
            .launchIn(viewModelScope)
    }

    /**
     * The order matters: progress is shown and the list emptied before the stream and query
     * restart, so no old entries mix with the new results.
     */
    override fun refresh() {
        Timber.d("refresh alerts")
        _state.value = state.value?.copy(
            loading = Loading.Progress()
        )

        alerts.clear()

        subscribeEventsStream()

        refreshJob.cancel()
        // The query requests offset 0 and Int.MAX_VALUE items, then filters again on the client.
        // With cameraId "" every source passes, but with "cam1" only events whose sourceId is
        // "cam1" are kept. flowOn moves the query and this filtering to Dispatchers.IO, while
        // mergeAlerts and the catch block run on viewModelScope's dispatcher.
        refreshJob = clientProvider.get(serverId)
            .filter { client -> client.alerts() != null }
            .flatMapConcat { client ->
                return@flatMapConcat client.alerts()!!.alerts(
                    cameraId,
                    filterInterval.timeInterval().begin,
                    filterInterval.timeInterval().end,
                    0,
                    Int.MAX_VALUE,
                ).map { alarmEvents ->
                    // keep only alerts of the selected camera (if any) inside the filter interval
                    alarmEvents
                        .filter { alarmEvent ->
                            cameraId.isEmpty() || alarmEvent.sourceId == cameraId
                        }
                        .filter { alarmEvent ->
                            filterInterval.timeInterval().contains(alarmEvent.dateUtc)
                        }
                }
            }
            .flowOn(Dispatchers.IO)
            .onEach { alarmEvents -> mergeAlerts(alarmEvents) }
            .catch { throwable ->
                when (throwable){
                    is HttpException -> {
                        // HTTP failures: 406 maps to the tracks error key, any other code to the
                        // media key; other failures are logged and end loading in a plain error.
                        _state.value = state.value?.copy(
                            loading = Loading.Error(
                                if (throwable.code() == 406) "EXO_GET_ALERTS_TRACKS" else "EXO_GET_ALERTS_MEDIA",
                                throwable,
                            )
                        )
                    }
                    else -> AlertsErrorHandler(this@AlertsModel)(this, throwable)
                }
            }
            .launchIn(viewModelScope)
    }
}
