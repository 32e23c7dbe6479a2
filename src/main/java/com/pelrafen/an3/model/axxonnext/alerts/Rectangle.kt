/*
 * Describes a rectangle with float position and size plus an integer index, each mapped by Gson.
 */
package com.pelrafen.an3.model.axxonnext.alerts

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default of zero.
 */
data class Rectangle(
        @SerializedName("x") val x: Float = 0f,
        @SerializedName("y") val y: Float = 0f,
        @SerializedName("w") val w: Float = 0f,
        @SerializedName("h") val h: Float = 0f,
        @SerializedName("index") val index: Int = 0,
)
