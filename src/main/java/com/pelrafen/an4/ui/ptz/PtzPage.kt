package com.pelrafen.an4.ui.ptz

/** Pages of the PTZ panel, in the order the page selector lists them. */
enum class PtzPage {
    Joystick,
    Axises,
    Gestures,
    Presets,
}
