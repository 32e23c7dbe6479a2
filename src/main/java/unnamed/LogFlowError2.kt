/*
 * Flow error handler that logs the throwable with Timber and emits no replacement value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

private class LogFlowError<T> : suspend (FlowCollector<T>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<T>, error: Throwable) {
        Timber.e(error)
    }
}
