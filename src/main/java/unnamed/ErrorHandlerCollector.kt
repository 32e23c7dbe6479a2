/*
 * Flow error handler that logs the throwable through Timber and then reports it to the service's
 * listener; it ignores the collector.
 */
package unnamed

import com.pelrafen.an4.utils.periodic_updater.EventUpdaterService
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

    class ErrorHandlerCollector( private val service: EventUpdaterService) : suspend (FlowCollector<Any?>, Throwable) -> Unit {

        override suspend fun invoke(collector: FlowCollector<Any?>,
                                    throwable: Throwable) {
            Timber.e(throwable)
            // The safe call skips reporting when no listener is set.
            service.listener?.onError(throwable)
        }
    }
