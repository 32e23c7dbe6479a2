/*
 * A suspending wrapper that passes the message to the call logger's logResponseException.
 */
package unnamed

import io.ktor.client.plugins.logging.HttpClientCallLogger

suspend fun logResponseExceptionContinuation(httpClientCallLogger: HttpClientCallLogger, message: String) {
    httpClientCallLogger.logResponseException(message)
}
