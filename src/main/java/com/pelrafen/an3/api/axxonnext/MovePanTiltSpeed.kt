/*
 * Sends one pan/tilt move with the given pan and tilt values and mode name, addressed by the
 * telemetry's PTZ id and session id.
 */
package com.pelrafen.an3.api.axxonnext

import com.pelrafen.an3.api.common.TelemetryMoveMode

class MovePanTiltSpeed(
    val telemetry: AxxonNextTelemetry,
    val mode: TelemetryMoveMode,
    val pan: Float,
    val tilt: Float
) {

    suspend operator fun invoke() {
        telemetry.api.movePanTilt(
            telemetry.ptzId,
            telemetry.sessionId,
            mode.name,
            pan,
            tilt
        )
    }
}
