/*
 * Wraps a telemetry action wrapper so its start can be called as a suspend function.
 */
package unnamed

import com.pelrafen.an3.api.common.TelemetryActionWrapper

class TelemetryStartContinuation(
    private val wrapper: TelemetryActionWrapper,
) {
    suspend fun start() = wrapper.start()
}
