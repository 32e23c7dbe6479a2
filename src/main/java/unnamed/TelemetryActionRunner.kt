package unnamed

import com.pelrafen.an3.api.common.TelemetryActionWrapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

class TelemetryActionRunner(
    private val wrapper: TelemetryActionWrapper
) {

    /**
     * Finish runs 200 ms after start; a cancelled runner leaves finishing to
     * TelemetryActionWrapper.start. Cancellation is passed on; any other exception is only logged.
     */
    suspend fun run() {
        try {
            wrapper.actionStart()
            wrapper.logger.info("starter action completed: ${wrapper.mode.name}")
            delay(200)
            wrapper.actionFinish()
            wrapper.logger.info("final action completed with delay: ${wrapper.mode.name}")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            wrapper.logger.info(e.message)
        }
    }
}
