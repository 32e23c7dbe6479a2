package com.pelrafen.an3.model.axxonnext.layouts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One cell of a layout: the camera and how it is shown. */
data class Cell(
    @Expose
    @SerializedName("value")
    val value: Value = Value(),
)
