/*
 * Gson holder of the bookmark events and a more flag; they start as an empty list and false.
 */
package com.pelrafen.an3.model.axxonnext

import com.pelrafen.an3.model.axxonnext.alerts.Bookmark
import com.google.gson.annotations.SerializedName

/** Reply of "archive/contents/bookmarks": the archive comments. */
class Comments {
    @SerializedName("events")
    val events: List<Bookmark> = listOf()

    @SerializedName("more")
    val more: Boolean = false
}
