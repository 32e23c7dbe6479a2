/*
 * Logs any error from the auto-update events flow through Timber and emits nothing to the
 * collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class AutoUpdateErrorHandler : suspend (FlowCollector<AutoUpdateEvents>, Throwable) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<AutoUpdateEvents>, throwable: Throwable) {
        Timber.e(throwable, "error on autoupdate events")
    }
}
