/*
 * Issues the same telemetryApi command request as TelemetryCommand, built from identical
 * arguments, and returns nothing.
 */
package com.pelrafen.an3.api.intellect

internal class TelemetryCommandAlternate(
    private val telemetry: IntellectTelemetry,
    private val command: Int,
    private val argument: String,
) {
    suspend operator fun invoke() {
        // Null entity fields are sent as empty strings.
        telemetry
            .telemetryApi
            .command(
                telemetry.cameraEntity?.extId.orEmpty(),
                telemetry.cameraEntity?.telemetryId.orEmpty(),
                command,
                argument,
            )
    }
}
