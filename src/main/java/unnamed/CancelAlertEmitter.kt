/*
 * Handles a flow error by logging a fixed message and emitting false to the collector instead of
 * rethrowing.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class CancelAlertEmitter {
    suspend operator fun invoke(
        collector: FlowCollector<Boolean>,
        throwable: Throwable
    ) {
        Timber.e("cancel alert error")
        collector.emit(false)
    }
}
