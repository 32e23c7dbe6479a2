/*
 * Flow error handler that logs a failed batch task's message with Timber and emits nothing.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

private class BatchErrorLogger<T> : suspend (FlowCollector<T>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<T>, error: Throwable) {
        Timber.e("Batch execution: single task error: ${error.message}")
    }
}
