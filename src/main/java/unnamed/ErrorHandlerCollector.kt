package unnamed

import com.pelrafen.an4.utils.periodic_updater.EventUpdaterService
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

    private class ErrorHandlerCollector( private val service: EventUpdaterService) {

        /**
         * Logs the failure first, then forwards it to the service listener only when one is set.
         */
        suspend operator fun invoke(collector: FlowCollector<*>,
                                    throwable: Throwable) {
            Timber.e(throwable)
            service.listener?.onError(throwable)
        }
    }
