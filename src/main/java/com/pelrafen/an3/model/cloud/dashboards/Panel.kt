/*
 * Holds one dashboard panel parsed by Gson: its items, size, columns and page-break and visibility
 * flags; missing JSON keys keep the defaults.
 */
package com.pelrafen.an3.model.cloud.dashboards

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Panel(
    @SerializedName("items")
    val items: List<PanelItem> = listOf(),

    @SerializedName("height")
    val height: Int = 0,

    @SerializedName("columns")
    val columns: Int = 0,

    @SerializedName("isPageBreak")
    val isPageBreak: Boolean = false,

    @SerializedName("invisible")
    val invisible: Boolean = false,
) : Serializable
