/*
 * Sends one degree-of-freedom move for the telemetry's PTZ id and session, passing dimension and
 * mode as enum names and a fixed zero value.
 */
package com.pelrafen.an3.api.axxonnext

import com.pelrafen.an3.api.common.TelemetryDimension
import com.pelrafen.an3.api.common.TelemetryMoveMode

class MoveDof(
    val telemetry: AxxonNextTelemetry,
    val dimension: TelemetryDimension,
    val mode: TelemetryMoveMode
) {

    suspend operator fun invoke() {
        telemetry.api.moveDOF(
            dimension.name,
            telemetry.ptzId,
            mode.name,
            0f,
            telemetry.sessionId
        )
    }
}
