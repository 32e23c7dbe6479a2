/*
 * Holds one condition and its left and right operands as plain strings, mapped from JSON keys by
 * Gson.
 */
package com.pelrafen.an3.model.cloud.dashboards

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Condition(
    @SerializedName("condition")
    val condition: String = "",
    @SerializedName("left")
    val left: String = "",
    @SerializedName("right")
    val right: String = ""
) : Serializable
