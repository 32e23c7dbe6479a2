/*
 * Holds camera settings: available live and archive streams, the selected ones, and MJPEG
 * resolution and frame rate.
 */
package com.pelrafen.an4.ui.camera

data class CameraSettingsState2(
    val liveStreams: List<StreamItem> = emptyList(),
    val archiveStreams: List<StreamItem> = emptyList(),
    val currentLive: StreamItem.Live? = null,
    val currentArchive: StreamItem.Archive? = null,
    val currentMjpegResolution: Int = 720,
    val currentMjpegFps: Int = 30
)
