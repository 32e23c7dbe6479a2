/*
 * Adapts the AxxonNext alerts REST API to the ClientApi.Alerts interface. Each read (alarm event
 * history, one camera's active alerts, the batch of all active alerts) wraps one request in a cold
 * Flow that runs on Dispatchers.IO and maps server models into app models. The review actions
 * (begin, continue, cancel, complete, raise) are suspend calls that return the server's reply.
 * Outgoing camera ids go through StringUtils.withHosts and incoming zones through trimHosts, so
 * callers keep working with the short form. The configuration supplies camera names for alarm
 * events.
 */
package com.pelrafen.an3.api.axxonnext

import com.pelrafen.an3.api.common.ClientApi
import com.pelrafen.an3.api.util.processMultipartResponse
import com.pelrafen.an3.api.util.StringUtils
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an3.model.Server
import com.pelrafen.an3.model.axxonnext.AxxonNextAlarmEvent
import com.pelrafen.an3.model.axxonnext.AxxonNextDateTime
import com.pelrafen.an3.model.axxonnext.alerts.Alert
import com.pelrafen.an3.model.axxonnext.alerts.AlertState
import com.pelrafen.an3.model.axxonnext.alerts.AlertStateRest
import com.pelrafen.an3.model.axxonnext.alerts.BatchGetActiveAlertsRequest
import com.pelrafen.an3.model.axxonnext.alerts.BatchGetActiveAlertsResponse
import com.pelrafen.an3.model.axxonnext.alerts.BeginAlertReviewRequest
import com.pelrafen.an3.model.axxonnext.alerts.Bookmark
import com.pelrafen.an3.model.axxonnext.alerts.CancelAlertReviewRequest
import com.pelrafen.an3.model.axxonnext.alerts.CompleteAlertReviewRequest
import com.pelrafen.an3.model.axxonnext.alerts.ContinueAlertReviewRequest
import com.pelrafen.an3.model.axxonnext.alerts.GetActiveAlertsRequest
import com.pelrafen.an3.model.axxonnext.alerts.RaiseAlertRequest
import com.pelrafen.an3.model.axxonnext.alerts.RaiseAlertResponse
import com.pelrafen.an3.model.axxonnext.alerts.State
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.pelrafen.an3.api.util.SuperclassExclusionStrategy

import java.text.ParseException
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class AxxonNextAlerts(
    private val server: Server,
    internal val alertsApi: AxxonNextApi.Alerts,
    private val configuration: AxxonNextConfiguration
) : ClientApi.Alerts {
    override fun alerts(
        camId: String,
        beginTime: Long,
        endTime: Long,
        offset: Int,
        count: Int
    ): Flow<List<AlarmEvent>> {
        // The range sent to the server is TimeHolder's from/to, derived from the server and the
        // requested bounds, not the raw beginTime/endTime.
        val timeHolder = AxxonNextClient.TimeHolder(server, beginTime, endTime)
        // Nothing is requested until the flow is collected, and each new collection repeats the
        // request.
        return flow {
            // The API takes count before offset, the reverse of this method's parameter order.
            emit(alertsApi.eventsAlerts(camId, timeHolder.from, timeHolder.to, count, offset))
        }
            .map { events ->
                events.events.map { event -> event.toAlarmEvent() }
            }
            .flowOn(Dispatchers.IO)
    }

    /**
     * Fills an app-level AlarmEvent from a server event, using server for the id and configuration
     * for the camera name.
     */
    private fun AxxonNextAlarmEvent.toAlarmEvent(): AlarmEvent {
        return AlarmEvent().also {
            it.alertId = id()
            it.entityId = StringUtils.trimHosts(zone)
            // The source id is the same trimmed zone as the entity id.
            it.sourceId = it.entityId
            it.serverId = server.id
            it.detector = detectorName
            // A camera matches when its id, given the host form, equals the raw zone ignoring
            // case. first() throws if no configured camera matches, which fails the whole list.
            it.entityName = configuration.cameras()
                .filter { cam ->
                    StringUtils.withHosts(cam.id)
                        .equals(zone, ignoreCase = true)
                }
                .map { cam -> cam.name }
                .first()
            // A "userAlert" reason wins over the event's own type. For example, reasons
            // ["userAlert"] with type "motion" gives "userAlert".
            it.type = when {
                reasons.contains("userAlert") -> "userAlert"
                type.isNotEmpty() -> type
                else -> ""
            }
            it.alertState = AlertState().also { state ->
                state.name = it.entityId
                // History events are always marked closed; the rest of the state is copied from
                // the reaction.
                state.state = State.closed
                state.message = reaction.message
                state.reviewer = reaction.user
                state.severity = reaction.severity
                state.priority = reaction.priority
            }
            // An unparseable raisedAt does not fail the conversion: the stack trace is printed and
            // the current UTC time is used.
            it.dateUtc = try {
                AxxonNextDateTime(raisedAt).dateUtc
            } catch (ex: ParseException) {
                ex.printStackTrace()
                AxxonNextDateTime.nowUtc().dateUtc
            }

            it.setRectangles(rectangles)
        }
    }

    override fun getActiveAlerts(cameraId: String): Flow<List<Alert>> {
        // The request is built once, outside the flow, so every collection sends the same object.
        val request = GetActiveAlertsRequest().also { it.cameraAp = StringUtils.withHosts(cameraId) }
        return flow {
            emit(alertsApi.getActiveAlerts(request))
        }
            .map { listOfAlerts ->
                listOfAlerts.alerts.map { it as Alert }
            }
            .flowOn(Dispatchers.IO)
    }

    override fun batchGetActiveAlerts(): Flow<List<Alert>> {
        return flow {
            emit(alertsApi.batchGetActiveAlerts(BatchGetActiveAlertsRequest()))
        }
            .flatMapConcat { response -> processMultipartResponse(response) }
            .map { frame ->
                GsonBuilder()
                    .addSerializationExclusionStrategy(SuperclassExclusionStrategy())
                    .addDeserializationExclusionStrategy(SuperclassExclusionStrategy())
                    .create()
                    .fromJson<BatchGetActiveAlertsResponse>(
                        frame.data.readByteArray().decodeToString(),
                        object : TypeToken<BatchGetActiveAlertsResponse>() {}.type
                    )
                    .alerts
                    .map { it as Alert }
            }
            .filter { it.isNotEmpty() }
            .flowOn(Dispatchers.IO)
    }

    /**
     * The Boolean is the server's result flag for the request; it is not a check made here. The
     * same holds for cancel, complete and continue.
     */
    override suspend fun beginAlert(cameraId: String, alertId: String): Boolean {
        return alertsApi.beginAlert(
            BeginAlertReviewRequest().also {
                it.cameraAp = StringUtils.withHosts(cameraId)
                it.alertId = alertId
            }
        ).result
    }

    override suspend fun cancelAlert(cameraId: String, alertId: String): Boolean {
        return alertsApi.cancelAlert(
            CancelAlertReviewRequest().also {
                it.cameraAp = StringUtils.withHosts(cameraId)
                it.alertId = alertId
            }
        ).result
    }

    override suspend fun completeAlert(
        cameraId: String,
        alertId: String,
        alertState: AlertStateRest
    ): Boolean {
        return alertsApi.completeAlert(
            CompleteAlertReviewRequest().also { request ->
                request.cameraAp = StringUtils.withHosts(cameraId)
                request.alertId = alertId
                // Severity is always sent, even when no bookmark is added.
                request.severity = alertState.severity
                // A non-empty review message is attached to the alert as a bookmark
                if (alertState.message.isNotEmpty()) {
                    // Each call makes a fresh random guid, so repeating a completion creates a
                    // separate bookmark.
                    request.bookmark = Bookmark(
                        message = alertState.message,
                        user = alertState.reviewer,
                        guid = UUID.randomUUID().toString(),
                        alertId = alertId
                    )
                }
            }
        ).result
    }

    override suspend fun continueAlert(cameraId: String, alertId: String): Boolean {
        return alertsApi.continueAlert(
            ContinueAlertReviewRequest().also {
                it.cameraAp = StringUtils.withHosts(cameraId)
                it.alertId = alertId
            }
        ).result
    }

    /**
     * Unlike the review calls, this returns the whole server response rather than a flag.
     */
    override suspend fun raiseAlert(cameraId: String): RaiseAlertResponse {
        return alertsApi.raiseAlert(
            RaiseAlertRequest().also {
                it.cameraAp = StringUtils.withHosts(cameraId)
            }
        )
    }
}
