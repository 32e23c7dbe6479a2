/*
 * Holds a condition on a query field as an operator, a prefix and a value. Unlike its siblings, it
 * is not Serializable.
 */
package com.pelrafen.an3.model.cloud.dashboards

import com.google.gson.annotations.SerializedName

data class Having(
    @SerializedName("field") val field: QueryField = QueryField(),
    @SerializedName("op") val op: String = "",
    @SerializedName("prefix") val prefix: String = "",
    @SerializedName("value") val value: String = "",
)
