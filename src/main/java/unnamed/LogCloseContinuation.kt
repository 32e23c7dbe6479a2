/*
 * Suspend wrapper that returns the result of closeResponseLog on the given call logger.
 */
package unnamed

import io.ktor.client.plugins.logging.HttpClientCallLogger

class LogCloseContinuation(private val logger: HttpClientCallLogger) {
    suspend fun invokeSuspend(): Any? = logger.closeResponseLog()
}
