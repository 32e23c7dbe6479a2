/*
 * Sends one telemetry command and its argument for the telemetry's camera entity and returns
 * nothing.
 */
package com.pelrafen.an3.api.intellect

internal class TelemetryCommand(
    private val telemetry: IntellectTelemetry,
    private val command: Int,
    private val argument: String,
) {
    suspend operator fun invoke() {
        // A null camera entity, extId or telemetryId is sent as an empty string.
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
