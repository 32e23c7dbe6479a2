/*
 * Serializable model naming a set, a relation and the fields it uses, each empty by default.
 */
package com.pelrafen.an3.model.cloud.dashboards

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RelatesToSet(
    @SerializedName("fields") val fields: List<String> = emptyList(),
    @SerializedName("relation") val relation: String = "",
    @SerializedName("set") val set: String = ""
): Serializable
