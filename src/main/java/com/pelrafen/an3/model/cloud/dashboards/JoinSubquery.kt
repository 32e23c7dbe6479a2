/*
 * Gson-mapped join against a subquery string under an alias; unlike Join, the join type arrives
 * under the JSON key joinType.
 */
package com.pelrafen.an3.model.cloud.dashboards

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class JoinSubquery(
    @SerializedName("alias")
    val alias: String = "",
    @SerializedName("conditions")
    val conditions: List<Condition> = listOf(),
    @SerializedName("joinType")
    val joinType: String = "",
    @SerializedName("subquery")
    val subquery: String = ""
) : Serializable
