/*
 * Logs a flow error and its throwable through Timber at error level without rethrowing.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class LimitReachedErrorLogger : suspend FlowCollector<*>.(Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        Timber.e(error, "error listen limitReachedFlow")
    }
}
