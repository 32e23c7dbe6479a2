/*
 * Gson reads this page of dashboard previews and their total count; missing keys keep the
 * defaults.
 */
package com.pelrafen.an3.model.cloud.dashboards

import com.google.gson.annotations.SerializedName

data class DashboardsList(
    @SerializedName("result") val result: List<DashboardPreview> = emptyList(),
    @SerializedName("total") val total: Int = 0,
)
