package com.pelrafen.an3.model.cloud.dashboards

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A missing "panels" key leaves an empty list rather than null.
 */
data class Layout(
    @SerializedName("panels")
    val panels: List<Panel> = listOf()
) : Serializable
