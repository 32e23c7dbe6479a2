/*
 * Flow error handler that logs the throwable with Timber and emits nothing to the collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class OpenMediaErrorHandler {

    suspend operator fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        Timber.e(error, "error open media channel")
    }
}
