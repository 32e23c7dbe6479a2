/*
 * Turns websocket messages into typed events and publishes each one to two shared flows. received
 * decodes the payload into an Events wrapper, then passes each element of its objects list to
 * parse. parse reads the element's "type" field to choose the model class for Gson. Each parsed
 * event goes to sharedFlow first and then to sharedFlowWithHistory, in that order. Both flows,
 * like gson, come from the supertypes.
 */
package com.pelrafen.an3.api.axxonnext

import com.pelrafen.an3.api.common.ClientApi
import com.pelrafen.an3.api.util.websockets.ChannelEvents
import com.pelrafen.an3.api.util.websockets.WSChannelEventsBase
import com.pelrafen.an3.model.Event
import com.pelrafen.an3.model.axxonnext.AxxonNextAlarmEvent
import com.pelrafen.an3.model.axxonnext.AxxonNextDetectorEvent
import com.pelrafen.an3.model.axxonnext.AxxonNextEvent
import com.pelrafen.an3.model.axxonnext.CameraState
import com.pelrafen.an3.model.axxonnext.alerts.AlertStateWS
import com.pelrafen.an3.model.axxonnext.alerts.AlertWS
import com.pelrafen.an3.model.axxonnext.state_events.CameraListUpdate
import com.pelrafen.an3.model.axxonnext.state_events.CameraRecordState
import com.pelrafen.an3.model.axxonnext.state_events.ConfigChangeEvent
import com.pelrafen.an3.model.axxonnext.state_events.DeviceStateEvent
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import okhttp3.HttpUrl
import java.lang.reflect.Type
import kotlin.coroutines.cancellation.CancellationException

class WSChannelEvents(
    url: HttpUrl,
    path: String,
    mediaUrl: ClientApi.MediaUrl,
    authHeader: String
) : WSChannelEventsBase(url, path, mediaUrl, authHeader), ChannelEvents {
    /**
     * The bytes are decoded as UTF-8 text. A message that is not valid JSON for the wrapper throws
     * out of this method, because only per-element failures are caught below.
     */
    override suspend fun received(bytes: ByteArray) {
        val wsCams = gson.fromJson<AxxonNextEvent.Events>(
            bytes.decodeToString(),
            object : TypeToken<AxxonNextEvent.Events>() {}.type
        )

        // Elements are handled in list order. A failure on one element does not stop the ones
        // after it.
        wsCams.objects.forEach {
            try {
                parse(it).apply {
                    sharedFlow.emit(this)
                    sharedFlowWithHistory.emit(this)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // an element that fails to parse or emit is skipped
            }
        }
    }

    @Suppress("IMPLICIT_CAST_TO_ANY")
    fun parse(element: JsonElement): Event {
        // Throws if the element is not an object or has no "type" field. When called from
        // received, that element is then skipped.
        val type = element.asJsonObject.get("type").asString
        // Names are compared exactly and case-sensitively. For example, "Alert" matches none of
        // the branches and falls back to the generic AxxonNextEvent model.
        val typeToken: Type = when (type) {
            "camera_state" -> object : TypeToken<CameraState.Event>() {}.type
            "alert" -> object : TypeToken<AlertWS>() {}.type
            "alert_state" -> object : TypeToken<AlertStateWS>() {}.type
            "devicestatechanged" -> object : TypeToken<DeviceStateEvent>() {}.type
            "cameralistupdate" -> object : TypeToken<CameraListUpdate>() {}.type
            "ConfigChangedEvent" -> object : TypeToken<ConfigChangeEvent>() {}.type
            "camera_record_state" -> object : TypeToken<CameraRecordState>() {}.type
            "alarm_event" -> object : TypeToken<AxxonNextAlarmEvent>() {}.type
            "detector_event" -> object : TypeToken<AxxonNextDetectorEvent>() {}.type
            else -> object : TypeToken<AxxonNextEvent>() {}.type
        }

        val event = gson.fromJson<Event>(element, typeToken)
        // Substitutes a default AxxonNextEvent when Gson returns null, so callers always get a
        // non-null Event.
        return event ?: AxxonNextEvent()
    }
}
