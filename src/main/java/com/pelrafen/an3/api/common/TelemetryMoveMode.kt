package com.pelrafen.an3.api.common

/** PTZ move modes; the name is sent to the server as the "mode" query. */
enum class TelemetryMoveMode {
    continuous,
    relative,
    absolute,
}
