/*
 * Gson reads an alert state record into these fields, and toAlertState copies the needed ones into
 * an AlertState, converting each E-prefixed enum to its counterpart. The event accessors reuse the
 * fields: the id comes from alertId, the description from message and the camera id from name.
 */
package com.pelrafen.an3.model.axxonnext.alerts

import com.pelrafen.an3.api.util.StringUtils
import com.pelrafen.an3.model.axxonnext.AxxonNextDateTime
import com.pelrafen.an3.model.axxonnext.AxxonNextEvent
import com.google.gson.annotations.SerializedName

/**
 * REST model of an alert state; [toAlertState] maps it to [AlertState].
 */
class AlertStateRest : AxxonNextEvent() {
    @SerializedName("alert_id")
    val alertId = ""

    @Suppress("unused")
    @SerializedName("bookmark")
    val bookmark = Bookmark()

    @Suppress("unused")
    @SerializedName("camera")
    val camera = NodeInfo()

    @Suppress("unused")
    @SerializedName("escalate_comment")
    val escalateComment = ""

    @SerializedName("guid")
    var guid = ""

    @SerializedName("message")
    var message = ""

    @SerializedName("name")
    var name = ""

    @SerializedName("node_info")
    val nodeInfo = NodeInfo()

    @Suppress("unused")
    @SerializedName("offset")
    val offset = ""

    @SerializedName("reviewer")
    var reviewer = ""

    /**
     * These defaults remain when the JSON omits the key, because Gson only overwrites fields
     * present in the input.
     */
    @SerializedName("reviewer_type")
    var reviewerType = EReviewerType.RT_USER

    @SerializedName("severity")
    var severity = ESeverity.SV_UNCLASSIFIED

    @SerializedName("state")
    var state = EState.ST_NONE

    @Suppress("unused")
    @SerializedName("timestamp")
    val timestamp = ""

    @Suppress("unused")
    @SerializedName("user_roles")
    val userRoles = emptyList<Any>()

    @SerializedName("priority")
    var priority: EAlertPriority = EAlertPriority.ALERT_PRIORITY_UNSPECIFIED

    override fun id(): String {
        return alertId
    }

    override fun time(): Long {
        return AxxonNextDateTime(timestamp).dateUtc
    }

    override fun description(): String {
        return message
    }

    override fun cameraId(): String {
        // The camera id is derived from name through StringUtils.trimHosts, not from the camera
        // field.
        return StringUtils.trimHosts(name)
    }

    /**
     * guid and timestamp are not copied; the inherited id_ and type_ are taken from alertId and
     * this event's type.
     */
    fun toAlertState(): AlertState {
        return AlertState().apply {
            this.id_ = alertId
            this.type_ = this@AlertStateRest.type
            this.message = this@AlertStateRest.message
            this.name = this@AlertStateRest.name
            this.reviewer = this@AlertStateRest.reviewer
            this.reviewerType = this@AlertStateRest.reviewerType.toReviewerType()
            this.severity = this@AlertStateRest.severity.toSeverity()
            this.state = this@AlertStateRest.state.toState()
            this.priority = this@AlertStateRest.priority
        }
    }
}
