/*
 * Maps an alert read from JSON onto the Alert overrides. Archive, initiator and description are
 * returned straight from fields, bounds come from the nested event's rectangles, and the camera id
 * comes from source. State and time are built anew on each call.
 */
package com.pelrafen.an3.model.axxonnext.alerts

import com.pelrafen.an3.api.util.StringUtils
import com.pelrafen.an3.model.Bounds
import com.pelrafen.an3.model.axxonnext.AxxonNextDateTime
import com.google.gson.annotations.SerializedName

class AlertWS : Alert() {
    @SerializedName("archive")
    val archive: String = ""

    @SerializedName("alert_id")
    val alertId: String = ""

    @SerializedName("source")
    val source: String = ""

    @SerializedName("initiator")
    val initiator: String = ""

    @SerializedName("initiator_type")
    val initiatorType: InitiatorType = InitiatorType.USER

    @SerializedName("states")
    var states: List<AlertStateWS> = emptyList()

    @SerializedName("timestamp")
    val timestamp: String = ""

    @SerializedName("detectorName")
    val detectorName: String = ""

    @SerializedName("event")
    val event: EventInAlertWS = EventInAlertWS()

    override fun archive(): String = archive

    override fun bounds(): List<Bounds> {
        return event.rectangles
    }

    override fun cameraId(): String = StringUtils.trimHosts(source)

    override fun description(): String = detectorName

    override fun initiator(): String = initiator

    /**
     * Returns the enum constant's name, so the default gives "USER".
     */
    override fun initiatorType(): String = initiatorType.name

    /**
     * Only the first entry of states is used. An empty list yields a default AlertState() rather
     * than null.
     */
    override fun state(): AlertState {
        val alertStateWS = states.firstOrNull()?.toAlertState()
        return if (alertStateWS != null) alertStateWS else AlertState()
    }

    /**
     * timestamp is parsed by AxxonNextDateTime on every call; the result is its dateUtc value.
     */
    override fun time(): Long {
        return AxxonNextDateTime(timestamp).dateUtc
    }
}
