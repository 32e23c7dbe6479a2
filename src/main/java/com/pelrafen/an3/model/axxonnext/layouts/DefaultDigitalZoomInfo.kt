/*
 * Gson model for a camera's default digital zoom, read from PascalCase keys and holding nested
 * zoom parameters.
 */
package com.pelrafen.an3.model.axxonnext.layouts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin generates a no-argument constructor, so keys
 * missing from the JSON keep these defaults.
 */
data class DefaultDigitalZoomInfo(
    @Expose
    @SerializedName("CameraPosition")
    val cameraPosition: Int = 0,
    @Expose
    @SerializedName("IsEmpty")
    val isEmpty: Boolean = false,
    @Expose
    @SerializedName("IsPanomorphOn")
    val isPanomorphOn: Boolean = false,
    @Expose
    @SerializedName("ZoomParameters")
    val zoomParameters: ZoomParameters = ZoomParameters()
)
