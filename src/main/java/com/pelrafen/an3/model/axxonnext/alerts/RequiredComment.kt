/*
 * Holds three true/false flags, one per alarm outcome, each mapped by Gson from its own key.
 */
package com.pelrafen.an3.model.axxonnext.alerts

import com.google.gson.annotations.SerializedName

/**
 * Every flag defaults to false.
 */
data class RequiredComment(
        @SerializedName("confirmed_alarm") val confirmed: Boolean = false,
        @SerializedName("suspicious_situation") val suspicious: Boolean = false,
        @SerializedName("false_alarm") val falseAlarm: Boolean = false,
)
