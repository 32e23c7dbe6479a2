/*
 * Sends a pan/tilt command with pan and tilt both zero, using the given mode name and the
 * telemetry's PTZ id and session.
 */
package com.pelrafen.an3.api.axxonnext

import com.pelrafen.an3.api.common.TelemetryMoveMode

class MovePanTiltStop(
    val telemetry: AxxonNextTelemetry,
    val mode: TelemetryMoveMode
) {

    suspend operator fun invoke() {
        telemetry.api.movePanTilt(
            telemetry.ptzId,
            telemetry.sessionId,
            mode.name,
            0f,
            0f
        )
    }
}
