package com.pelrafen.an4.ui.camera

/** A player feature (speaker, subtitles, ...): not offered, offered and off, or on. */
enum class CameraFeatureState {
    HIDDEN,
    DISABLED,
    ENABLED,
}
