package com.pelrafen.an4.ui.ptz

/** The PTZ command in progress, shown by the panel while it runs. */
enum class PtzAction {
    INIT,
    MOVE,
    MOVE_POINT,
    MOVE_AUTO,
    ZOOM_AREA,
    ZOOM,
    FOCUS,
    IRIS,
    PRESET_LOAD,
    PRESET_GO,
    PRESET_ADD,
    PRESET_DEL,
}
