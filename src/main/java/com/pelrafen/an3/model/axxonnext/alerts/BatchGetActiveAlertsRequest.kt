/*
 * Gson request body carrying a list of nodes, empty by default.
 */
package com.pelrafen.an3.model.axxonnext.alerts

import com.google.gson.annotations.SerializedName

data class BatchGetActiveAlertsRequest(
    @SerializedName("nodes")
    val nodes: List<String> = listOf(),
)
