/*
 * Serialisable pair of an id and a colour string, both defaulting to empty.
 */
package com.pelrafen.an3.model.cloud.dashboards

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ColorItem (
    @SerializedName("id") val id: String = "",
    @SerializedName("color") val color: String = ""
) : Serializable
