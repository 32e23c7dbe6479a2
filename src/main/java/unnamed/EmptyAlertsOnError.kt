/*
 * Flow error handler that logs the failure and its stack trace, then emits an empty list so
 * collectors get a value instead of the exception.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

private class EmptyOnError<T> : suspend (FlowCollector<List<T>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<T>>, error: Throwable) {
        Timber.e(error, "load last alerts error")
        collector.emit(listOf())
    }
}
