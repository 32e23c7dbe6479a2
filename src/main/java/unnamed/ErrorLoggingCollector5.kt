/*
 * Logs the stored throwable through Timber when collect runs, ignoring the collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ErrorLoggingCollector5(private val error: Throwable) {

    suspend fun collect(collector: FlowCollector<*>) {
        Timber.e(error)
    }

}
