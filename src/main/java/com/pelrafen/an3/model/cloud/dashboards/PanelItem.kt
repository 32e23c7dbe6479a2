/*
 * Pairs a panel item's id with its width; absent JSON keys give empty and zero.
 */
package com.pelrafen.an3.model.cloud.dashboards

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PanelItem(

    @SerializedName("id")
    val id: String = "",

    @SerializedName("width")
    val width: Int = 0,

    ) : Serializable
