package com.pelrafen.an3.api.axxonnext

class PtzSessionKeepAlive(val telemetry: AxxonNextTelemetry) {

    // called once per keep-alive tick; the tick value itself is not used
    suspend operator fun invoke(tick: Unit) {
        AxxonNextTelemetry.logger.info("ptz session keep alive")
        // ptzId and sessionId are read on every tick, not captured at construction.
        telemetry.api.sessionKeepalive(
            telemetry.ptzId,
            telemetry.sessionId
        )
    }
}
