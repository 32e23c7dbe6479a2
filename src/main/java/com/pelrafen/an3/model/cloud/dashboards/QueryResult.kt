/*
 * Holds query output as rows, each a map from string keys to string values.
 */
package com.pelrafen.an3.model.cloud.dashboards

import com.google.gson.annotations.SerializedName

data class QueryResult(
    @SerializedName("result") val result: List<Map<String, String>> = emptyList()
)
