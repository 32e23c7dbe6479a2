/*
 * Pairs an id with a field name, mapped from JSON by Gson and Java-serializable.
 */
package com.pelrafen.an3.model.cloud.dashboards

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Dependency(
    @SerializedName("id") val id: String = "",
    @SerializedName("field") val field: String = "",
): Serializable
