/*
 * Immutable Gson model of a bookmark, linked to an alert through alertId and to a group through
 * groupId.
 */
package com.pelrafen.an3.model.axxonnext.alerts

import com.google.gson.annotations.SerializedName

/**
 * accessLevel defaults to "PUBLIC", while every other string defaults to empty. The two deprecated
 * boundary and geometry fields are kept as plain strings.
 */
data class Bookmark(
    @SerializedName("guid")
    val guid: String = "",
    @SerializedName("timestamp")
    val timestamp: String = "",
    @SerializedName("is_protected")
    val isProtected: Boolean = false,
    @SerializedName("access_level")
    val accessLevel: String = "PUBLIC",
    @SerializedName("alert_id")
    val alertId: String = "",
    @SerializedName("group_id")
    val groupId: String = "",
    @SerializedName("user")
    val user: String = "",
    @SerializedName("message")
    val message: String = "",
    @SerializedName("boundary_deprecated")
    val boundaryDeprecated: String = "",
    @SerializedName("geometry_deprecated")
    val geometryDeprecated: String = "",
)
