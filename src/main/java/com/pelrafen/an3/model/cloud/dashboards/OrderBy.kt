/*
 * Gson-mapped sort entry naming a field; desc falls back to false when the JSON omits it.
 */
package com.pelrafen.an3.model.cloud.dashboards

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderBy(
    @SerializedName("desc")
    val desc: Boolean = false,
    @SerializedName("field")
    val field: String = ""
) : Serializable
