/*
 * Serializable style for a dashboard widget: background, title, subtitle and text strings, a
 * string-keyed items map and a nested Size. The outer properties are var, so they can be
 * reassigned after parsing.
 */
package com.pelrafen.an3.model.cloud.dashboards

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Style(
    @SerializedName("background") var background: String = "",
    @SerializedName("subtitle") var subtitle: String = "",
    @SerializedName("text") var text: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("items") var items: Map<String, String> = emptyMap(),
    // The widget's size as the dashboard screen sets it (texts such as "360.0.dp").
    @SerializedName("size") var size: Size = Size(),
): Serializable {
    /**
     * Width and height stay raw strings; no unit parsing happens here.
     */
    data class Size(
        @SerializedName("width") val width: String = "",
        @SerializedName("height") val height: String = "",
    ) : Serializable
}
