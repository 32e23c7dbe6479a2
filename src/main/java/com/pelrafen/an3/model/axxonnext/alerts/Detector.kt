/*
 * Holds one detector event from an alert as Gson reads it from JSON, keyed by the snake_case names
 * below.
 */
package com.pelrafen.an3.model.axxonnext.alerts

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor; Gson then keeps these
 * empty defaults for any key absent from the JSON.
 */
data class Detector (
    @SerializedName("guid") val guid: String = "",
    @SerializedName("timestamp") val timestamp: String = "",
    @SerializedName("state") val state: String = "",
    @SerializedName("origin_deprecated") val originDeprecated: String = "",
    @SerializedName("origin_ext") val originExt: NodeInfo = NodeInfo(),
    @SerializedName("offline_analytics_source") val offlineAnalyticsSource: String = "",
    @SerializedName("detector_deprecated") val detectorDeprecated: String = "",
    @SerializedName("detector_ext") val detectorExt: NodeInfo = NodeInfo(),
    @SerializedName("node_info") val nodeInfo: NodeInfo = NodeInfo(),
    @SerializedName("event_type") val eventType: String = "",
    @SerializedName("multi_phase_id") val multiPhaseId: String = "",
    @SerializedName("detectors_group") val detectorsGroup: List<Any> = listOf(),
    @SerializedName("details") val details: List<Detail> = listOf(),
    @SerializedName("params") val params: List<Any> = listOf())
