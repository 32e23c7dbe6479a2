package com.pelrafen.an3.model.axxonnext.alerts

import com.google.gson.annotations.SerializedName

/**
 * Gson wrapper holding one rectangle, defaulting to an empty Rectangle().
 */
data class Detail(
    @SerializedName("rectangle")
    val rectangle: Rectangle = Rectangle(),
)
