/*
 * Holds a binary expression as plain strings for its left side, operator and right side, under an
 * alias.
 */
package com.pelrafen.an3.model.cloud.dashboards

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Expression(
    @SerializedName("alias") val alias: String = "",
    @SerializedName("left") val left: String = "",
    @SerializedName("operator") val operator: String = "",
    @SerializedName("right") val right: String = "",
): Serializable
