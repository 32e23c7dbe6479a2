/*
 * Describes one macro execution, with @SerializedName tying each property to its snake_case JSON
 * key, while nested NodeInfo and MacroRef objects carry node, camera and macro identity. Every
 * parameter has a default, so calling the constructor with no arguments yields empty strings and
 * fallback enum values.
 */
package com.pelrafen.an3.model.axxonnext.alerts

import com.google.gson.annotations.SerializedName

/**
 * Phase falls back to AEP_FAILED, whereas initiator and action types fall back to their unknown
 * values.
 */
data class MacroEvent(
    @SerializedName("guid") val guid: String = "",
    @SerializedName("timestamp") val timestamp: String = "",
    @SerializedName("node_info") val nodeInfo: NodeInfo = NodeInfo(),
    @SerializedName("camera") val camera: NodeInfo = NodeInfo(),
    @SerializedName("macro") val macro: MacroRef = MacroRef(),
    @SerializedName("initiator_type") val initiatorType: EMacroInitiatorType = EMacroInitiatorType.MIT_UNKNOWN,
    @SerializedName("action_type") val actionType: ERuleActionType = ERuleActionType.RAT_UNKNOWN,
    @SerializedName("phase") val phase: EActionExecutionPhase = EActionExecutionPhase.AEP_FAILED,
    @SerializedName("event_id") val eventId: String = "",
    @SerializedName("friendly_name") val friendlyName: String = "")
