/*
 * Gson-mapped operation reference: an id plus the operation text, read from the JSON key op.
 */
package com.pelrafen.an3.model.cloud.dashboards

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Operation constructor(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("op")
    val operation: String = ""
) : Serializable
