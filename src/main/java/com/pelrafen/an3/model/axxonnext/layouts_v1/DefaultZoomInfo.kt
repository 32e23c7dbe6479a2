/*
 * Default zoom settings for a layout: panomorph flag, position text and zoom parameters.
 */
package com.pelrafen.an3.model.axxonnext.layouts_v1

import androidx.annotation.Keep

@Keep
data class DefaultZoomInfo(
    val is_panomorph_on: Boolean,
    val panomorph_position: String,
    val zoom_parameters: ZoomParameters,
)
