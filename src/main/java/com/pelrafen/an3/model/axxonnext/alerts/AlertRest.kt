/*
 * Gson fills the fields from an alert's JSON using the @SerializedName keys, and the overrides
 * expose them through the Alert accessors. Camera id, bounds and time are recomputed on each call,
 * and state() looks only at the first entry of states.
 */
package com.pelrafen.an3.model.axxonnext.alerts

import com.pelrafen.an3.api.util.StringUtils
import com.pelrafen.an3.model.Bounds
import com.pelrafen.an3.model.axxonnext.AxxonNextDateTime
import com.google.gson.annotations.SerializedName

/**
 * The class for deserialization of an incoming alert event.
 */
class AlertRest : Alert() {
    @SuppressWarnings("unused")
    @SerializedName("archive")
    val archive = NodeInfo()

    @SerializedName("camera")
    val camera = NodeInfo()

    @SerializedName("detector")
    val detector = Detector()

    @SerializedName("guid")
    val guid = ""

    @SerializedName("detectorName")
    val detectorName = ""

    @SerializedName("initiator")
    val initiator = ""

    /**
     * Kept when the JSON has no initiator_type; initiatorType() reports the enum name.
     */
    @SerializedName("initiator_type")
    val initiatorType = EInitiatorType.AIT_USER

    @SuppressWarnings("unused")
    @SerializedName("macro")
    val macro = MacroEvent()

    @SerializedName("node_info")
    val nodeInfo = NodeInfo()

    @SuppressWarnings("unused")
    @SerializedName("required_comment")
    val requiredComment = RequiredComment()

    @SerializedName("states")
    var states: List<AlertStateRest> = emptyList()

    @SerializedName("timestamp")
    val timestamp = ""

    @SerializedName("reason_mask")
    var reasonMask = 0
        private set

    override fun description(): String {
        return detectorName
    }

    override fun cameraId(): String {
        // The access point goes through StringUtils.trimHosts rather than being returned as is.
        return StringUtils.trimHosts(camera.accessPoint)
    }

    override fun id(): String {
        return guid
    }

    override fun initiator(): String {
        return initiator
    }

    override fun initiatorType(): String {
        return initiatorType.name
    }

    /**
     * Get the rectangles of detectors [Bounds].
     */
    override fun bounds(): List<Bounds> {
        // Rectangles that fail validate() are dropped, so the result can be shorter than
        // detector.details.
        return detector.details
            .map { it.rectangle.toBounds() }
            .filter { it.validate() }
    }

    override fun archive(): String {
        return archive.accessPoint
    }

    override fun state(): AlertState {
        // An empty states list yields a default AlertState instead of null.
        return states.firstOrNull()?.toAlertState() ?: AlertState()
    }

    override fun time(): Long {
        return AxxonNextDateTime(timestamp).dateUtc
    }
}
