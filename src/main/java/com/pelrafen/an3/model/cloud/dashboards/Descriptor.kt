/*
 * Describes a keyed entry by its type, value and result type, and lists the child, field and table
 * names it refers to. Every property defaults to empty when the JSON omits it.
 */
package com.pelrafen.an3.model.cloud.dashboards

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Descriptor(
    @SerializedName("childs") val childs: List<String> = emptyList(),
    @SerializedName("fields") val fields: List<String> = emptyList(),
    @SerializedName("key") val key: String = "",
    @SerializedName("result_type") val resultType: String = "",
    @SerializedName("tables") val tables: List<String> = emptyList(),
    @SerializedName("type") val type: String = "",
    @SerializedName("value") val value: String = "",
): Serializable
