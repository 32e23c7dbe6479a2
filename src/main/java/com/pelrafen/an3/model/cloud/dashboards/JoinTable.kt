/*
 * Gson-mapped join against a named table, with no alias; every field falls back to its default
 * when absent from the JSON.
 */
package com.pelrafen.an3.model.cloud.dashboards

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class JoinTable(
    @SerializedName("conditions")
    val conditions: List<Condition> = listOf(),
    @SerializedName("joinType")
    val joinType: String = "",
    @SerializedName("table")
    val table: String = "",
) : Serializable
