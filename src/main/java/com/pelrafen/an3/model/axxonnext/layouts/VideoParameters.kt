/*
 * Gson model for the video settings of one layout cell, covering volume, stream resolution,
 * rotation, tracking, filter and the nested default zoom. @Expose on each field keeps it in Gson
 * output when Gson is set to skip unexposed fields.
 */
package com.pelrafen.an3.model.axxonnext.layouts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VideoParameters(
	@Expose
	@SerializedName("audio_volume")
	val audioVolume: Int = 0,
	@Expose
	@SerializedName("camera_stream_resolution")
	val cameraStreamResolution: Int = 0,
	@Expose
	@SerializedName("default_channel_mode")
	val defaultChannelMode: Boolean = false,
	@Expose
	@SerializedName("default_digital_zoom_info")
	val defaultDigitalZoomInfo: DefaultDigitalZoomInfo = DefaultDigitalZoomInfo(),
	@Expose
	@SerializedName("default_panomorph_view_type")
	val defaultPanomorphViewType: Int = 0,
	@Expose
	@SerializedName("microphone")
	val microphone: Any = Any(),
	@Expose
	@SerializedName("rotation_angle")
	val rotationAngle: Int = 0,
	@Expose
	@SerializedName("show_tracking")
	val showTracking: Boolean = false,
	@Expose
	@SerializedName("version")
	val version: Int = 0,
	@Expose
	@SerializedName("visualization_filter")
	val visualizationFilter: Int = 0
)
