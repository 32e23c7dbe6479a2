/*
 * Sends one degree-of-freedom move whose value is the telemetry speed percent scaled by distance:
 * speedPercent 50 and distance 20 give 50 * 20 / 100 = 10.
 */
package com.pelrafen.an3.api.axxonnext

import com.pelrafen.an3.api.common.TelemetryDimension
import com.pelrafen.an3.api.common.TelemetryMoveMode

class MoveDofPercent(
    val telemetry: AxxonNextTelemetry,
    val mode: TelemetryMoveMode,
    val dimension: TelemetryDimension,
    val distance: Float
) {

    suspend operator fun invoke() {
        telemetry.api.moveDOF(
            dimension.name,
            telemetry.ptzId,
            mode.name,
            telemetry.speedPercent * distance / 100,
            telemetry.sessionId
        )
    }
}
