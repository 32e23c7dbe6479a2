package com.pelrafen.an4.ui.camera.views

/** Which list the camera settings dialog shows, or none. */
enum class CameraSettingsSituation {
    HIDE,
    MJPEG_RESOLUTIONS,
    LIVE_H264,
    ARCHIVE_STREAMS,
}
