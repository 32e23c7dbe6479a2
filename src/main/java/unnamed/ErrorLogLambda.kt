/*
 * Logs a flow error with its stack trace at error level.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

suspend fun FlowCollector<*>.ErrorLogLambda(cause: Throwable) {
    Timber.e(cause, "error events stream")
}
