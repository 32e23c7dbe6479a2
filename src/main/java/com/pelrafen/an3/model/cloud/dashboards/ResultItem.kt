/*
 * Wraps one count read from the JSON key "count", zero when absent.
 */
package com.pelrafen.an3.model.cloud.dashboards

import com.google.gson.annotations.SerializedName

data class ResultItem(
    @SerializedName("count") val count: Int = 0
)
