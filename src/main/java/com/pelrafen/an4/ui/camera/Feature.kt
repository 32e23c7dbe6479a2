package com.pelrafen.an4.ui.camera

/** What a camera offers or lacks (shown as icons), and the edit modes of the camera screen. */
enum class Feature {
    NoAccess,
    NoArchive,
    NoRecord,
    CameraOff,
    NoConnection,
    NoLive,
    Telemetry,
    Speaker,
    Mic,
    GeoMap,
    Dewarp,
    Plan,
    Export,
    Events,
    Snapshots,
}
