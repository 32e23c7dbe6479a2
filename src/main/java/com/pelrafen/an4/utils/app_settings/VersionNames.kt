/*
 * Gson-mapped lists of version names under keys "next" and "intl", each empty when absent.
 */
package com.pelrafen.an4.utils.app_settings

import com.google.gson.annotations.SerializedName

data class VersionNames(
    @SerializedName("next")
    val axxonnext: List<String> = emptyList(),
    @SerializedName("intl")
    val intellect: List<String> = emptyList(),
)
