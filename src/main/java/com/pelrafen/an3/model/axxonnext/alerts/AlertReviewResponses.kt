package com.pelrafen.an3.model.axxonnext.alerts

import com.google.gson.annotations.SerializedName

/** Replies of the alert review steps: {"result": true|false}. */
open class AlertReviewResponse {
    @SerializedName("result")
    val result: Boolean = false
}

class BeginAlertReviewResponse : AlertReviewResponse()

class ContinueAlertReviewResponse : AlertReviewResponse()

class CancelAlertReviewResponse : AlertReviewResponse()

class CompleteAlertReviewResponse : AlertReviewResponse()

class RaiseAlertResponse : AlertReviewResponse() {
    @SerializedName("alert_id")
    val alertId: String? = null
}

/** The active alerts of one camera. */
class GetActiveAlertsResponse {
    @SerializedName("alerts")
    val alerts: List<AlertRest> = listOf()
}

/** One part of the batch reply: the active alerts of some cameras. */
class BatchGetActiveAlertsResponse {
    @SerializedName("alerts")
    val alerts: List<AlertRest> = listOf()
}
