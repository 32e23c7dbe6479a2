/*
 * Holds one reviewed state of an alert and is Serializable, with open properties that subclasses
 * can override. Equality covers message, name, reviewer, reviewerType, severity and state, and
 * ignores priority and guid.
 */
package com.pelrafen.an3.model.axxonnext.alerts

import com.pelrafen.an3.model.axxonnext.AxxonNextEvent
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class AlertState : AxxonNextEvent(), Serializable {
    @SerializedName("reviewerType")
    open var reviewerType: ReviewerType? = null

    @SerializedName("message")
    open var message = ""

    @SerializedName("name")
    open var name = ""

    @SerializedName("reviewer")
    open var reviewer = ""

    @SerializedName("severity")
    open var severity = Severity.unclassified

    @SerializedName("state")
    open var state = State.none

    @SerializedName("priority")
    open var priority: EAlertPriority = EAlertPriority.ALERT_PRIORITY_UNSPECIFIED

    open var guid = ""

    override fun equals(other: Any?): Boolean {
        return other is AlertState && message == other.message
                && name == other.name && reviewer == other.reviewer
                && reviewerType == other.reviewerType && severity == other.severity
                && state == other.state
    }

    /**
     * Sums the hashes of a subset of the fields that equals compares (message is left out), so
     * equal objects still get equal hashes.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result += reviewer.hashCode()
        result += (reviewerType?.hashCode() ?: 0)
        result += severity.hashCode()
        result += state.hashCode()
        return result
    }

    fun isClosed(): Boolean {
        return state.isClosed
    }

    override fun toString(): String {
        val reviewer = reviewer
        val state = state
        val severity = severity.name
        return "reviewer=$reviewer, state=$state, severity=$severity"
    }
}
