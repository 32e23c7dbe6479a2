/*
 * Default screen sets per server type; cloud and tv may be null, which Features replaces with
 * empty Screens.
 */
package com.pelrafen.an4.utils.app_settings

import com.google.gson.annotations.SerializedName

data class ScreenSets(
    @SerializedName("cloud") val cloud: Screens? = Screens(),
    @SerializedName("next") val next: Screens = Screens(),
    @SerializedName("intl") val intl: Screens = Screens(),
    @SerializedName("tv") val tv: Screens? = Screens()
)
