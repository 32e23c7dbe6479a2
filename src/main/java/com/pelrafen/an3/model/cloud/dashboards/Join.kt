/*
 * Gson-mapped, serializable description of one join: a table or query, its alias, join type and
 * the conditions it joins on.
 */
package com.pelrafen.an3.model.cloud.dashboards

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Join(
    @SerializedName("alias")
    val alias: String = "",
    @SerializedName("conditions")
    val conditions: List<Condition> = listOf(),
    @SerializedName("query")
    val query: String = "",
    @SerializedName("table")
    val table: String = "",
    @SerializedName("type")
    val type: String = ""
) : Serializable
