/*
 * A cell that pairs a camera_ap string with its video parameters.
 */
package com.pelrafen.an3.model.axxonnext.layouts_v1

import androidx.annotation.Keep

@Keep
data class LayoutV1Cell(
    val camera_ap: String,
    val video_parameters: VideoParameters,
)
