/*
 * Logs a flow error through Timber, then emits 0L to the collector as a fallback value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ErrorLoggingCollector {
    suspend operator fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        Timber.e(error)
        collector.emit(0L)
    }
}
