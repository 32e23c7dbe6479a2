/*
 * Flow error handler that logs the failure at error level and emits nothing to the collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class LoadFieldsErrorHandler : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        Timber.e(error, "error load fields")
    }
}
