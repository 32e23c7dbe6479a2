/*
 * Immutable value grouping video display settings: audio volume, rotation angle, masking, overlay
 * and tracking toggles, stream resolution and a nested default zoom.
 */
package com.pelrafen.an3.model.axxonnext.layouts_v1

data class VideoParameters(
    val aspect_ratio_type: String,
    val audio_volume: Int,
    val auto_fit: Boolean,
    val auto_tracking: Boolean,
    val default_zoom_info: DefaultZoomInfo,
    val microphone: String,
    val panomorph_view_type: String,
    val rotate_angle: Int,
    val should_connect_to_archive: Boolean,
    val show_masking: Boolean,
    val show_overlay_text: Boolean,
    val show_tracking: Boolean,
    val stream_resolution: String
)
