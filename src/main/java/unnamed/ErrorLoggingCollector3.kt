/*
 * Logs a fixed Timber error and ignores both the collector and the throwable.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

suspend fun ErrorLoggingCollector3(collector: FlowCollector<*>, error: Throwable) { Timber.e("error to send data") }
