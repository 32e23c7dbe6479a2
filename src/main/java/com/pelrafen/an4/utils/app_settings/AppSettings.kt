/*
 * Maps the top-level keys of the JSON settings onto lists and nested objects, each with an empty
 * default.
 */
package com.pelrafen.an4.utils.app_settings

import com.google.gson.annotations.SerializedName

data class AppSettings(
    @SerializedName("auth") val auth: List<String> = emptyList(),
    @SerializedName("features") val features: List<String> = emptyList(),
    @SerializedName("screens") val screens: ScreenSets = ScreenSets(),
    @SerializedName("version_names") val versionNames: VersionNames = VersionNames(),
    @SerializedName("urls") val urls: Urls = Urls()
)
