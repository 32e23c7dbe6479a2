/*
 * Gson model of a zoom point whose X and Y are later read as radians.
 */
package com.pelrafen.an3.model.axxonnext.layouts

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so keys missing from the JSON stay false or 0.
 */
@Keep
data class ZoomPoint(

    @Expose
    @SerializedName("IsEmpty")
    val isEmpty: Boolean = false,

    @Expose
    @SerializedName("X")
    val x: Float = 0f,

    @Expose
    @SerializedName("Y")
    val y: Float = 0f,
)
