/*
 * Summarises a shared dashboard for listing, with owner, fork and revision identifiers plus
 * download and trend counts. Unlike Dashboard, it is not Serializable and has no layout or
 * widgets.
 */
package com.pelrafen.an3.model.cloud.dashboards

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and keys absent from
 * the JSON keep their empty string or zero.
 */
data class DashboardPreview(
    @SerializedName("description")
    val description: String = "",
    @SerializedName("downloads")
    val downloads: Int = 0,
    @SerializedName("forkId")
    val forkId: String = "",
    @SerializedName("forkRevision")
    val forkRevision: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("lang")
    val lang: String = "",
    @SerializedName("ownerId")
    val ownerId: String = "",
    @SerializedName("ownerName")
    val ownerName: String = "",
    @SerializedName("revision")
    val revision: String = "",
    @SerializedName("tags")
    val tags: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("trend")
    val trend: Int = 0
)
