package com.pelrafen.an3.api.common

/** Telemetry axes other than pan/tilt; the name is the path segment of the move request. */
enum class TelemetryDimension {
    common,
    zoom,
    focus,
    iris,
}
