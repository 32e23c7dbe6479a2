/*
 * Describes a full dashboard as Gson reads it from JSON: text metadata, a nested layout and style,
 * a widget list and an optional common filter. Since it is Serializable, any nested values must
 * also be Serializable for Java serialization to succeed.
 */
package com.pelrafen.an3.model.cloud.dashboards

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only title and widgets are var, so only they can be reassigned; layout and style start as new
 * instances but stay nullable because an explicit JSON null can replace them.
 */
data class Dashboard(
    @SerializedName("description")
    val description: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("lang")
    val lang: String = "",
    @SerializedName("layout")
    val layout: Layout? = Layout(),
    @SerializedName("owner")
    val owner: Boolean = false,
    @SerializedName("style")
    val style: Style? = Style(),
    @SerializedName("tags")
    val tags: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("version")
    val version: Int = 0,
    @SerializedName("widgets")
    var widgets: List<Widget> = emptyList(),
    @SerializedName("commonFilter")
    val commonFilter: Boolean = false,
    @SerializedName("commonFilterValue")
    val commonFilterValue: CommonFilter? = null,
) : Serializable
