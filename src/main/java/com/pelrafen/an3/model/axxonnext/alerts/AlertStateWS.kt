/*
 * Holds one alert state read from JSON through Gson field names. It answers the AxxonNextEvent
 * queries from those fields. toAlertState copies it into a separate AlertState object.
 */
package com.pelrafen.an3.model.axxonnext.alerts

import com.pelrafen.an3.api.util.StringUtils
import com.pelrafen.an3.model.axxonnext.AxxonNextEvent
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so a JSON message that lacks a key leaves that default in place, for
 * example priority stays ALERT_PRIORITY_UNSPECIFIED.
 */
open class AlertStateWS : AxxonNextEvent() {
    @SerializedName("alert_id")
    val alertId: String = ""
    @SerializedName("message")
    var message: String = ""
    @SerializedName("name")
    var name: String = ""
    @SerializedName("reviewer")
    var reviewer: String = ""
    @SerializedName("reviewer_type")
    var reviewerType: ReviewerType = ReviewerType.user
    @SerializedName("severity")
    var severity: Severity = Severity.unclassified
    @SerializedName("state")
    var state: State = State.none

    @SerializedName("priority")
    var priority: EAlertPriority = EAlertPriority.ALERT_PRIORITY_UNSPECIFIED
    /**
     * The camera id is taken from name, passed through StringUtils.trimHosts, not from a field of
     * its own.
     */
    override fun cameraId(): String = StringUtils.trimHosts(name)

    override fun description(): String = message

    override fun id(): String = alertId

    override fun toString(): String {
        return "alertId=$alertId, message=$message, name=$name, reviewer=$reviewer, reviewerType=$reviewerType, " +
                "severity=$severity, state=$state, "
    }

    fun toAlertState(): AlertState {
        // Inside apply the receiver is the new AlertState, which has same-named properties. The
        // this@AlertStateWS qualifier is therefore needed, or each line would assign the target's
        // property to itself.
        return AlertState().apply {
            id_ = alertId
            // type is inherited from AxxonNextEvent; only id_ and type_ use different names on the
            // target.
            type_ = this@AlertStateWS.type
            message = this@AlertStateWS.message
            name = this@AlertStateWS.name
            reviewer = this@AlertStateWS.reviewer
            reviewerType = this@AlertStateWS.reviewerType
            severity = this@AlertStateWS.severity
            state = this@AlertStateWS.state
            priority = this@AlertStateWS.priority
        }
    }
}
