/*
 * Gson model tying a camera adapter string and a position to that camera's video parameters, using
 * snake_case JSON keys.
 */
package com.pelrafen.an3.model.axxonnext.layouts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All-default parameters give Gson a no-argument constructor, so absent keys stay empty, zero or
 * default.
 */
data class Value(
    @Expose
    @SerializedName("camera_adapter")
    val cameraAdapter: String = "",
    @Expose
    @SerializedName("position")
    val position: Int = 0,
    @Expose
    @SerializedName("video_parameters")
    val videoParameters: VideoParameters = VideoParameters()
)
