/*
 * Flow error handler that logs a failure in finishing an export through Timber at error level and
 * emits nothing.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ExportErrorLogger : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(receiver: FlowCollector<Any?>, error: Throwable) {
        Timber.e(error, "error when finish export")
    }
}
