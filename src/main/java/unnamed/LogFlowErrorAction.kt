/*
 * Flow error handler that logs the throwable at error level through Timber and emits nothing.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class LogFlowErrorAction : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, th: Throwable) {
        Timber.e(th, "audioframe showError")
    }
}
