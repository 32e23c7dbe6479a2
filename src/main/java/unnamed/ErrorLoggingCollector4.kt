/*
 * Stores the throwable handed to it and logs it at error level through Timber.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class ErrorLoggingCollector4() {
    private var cause: Throwable? = null
    suspend operator fun invoke(collector: FlowCollector<*>, e: Throwable)  {
        cause = e
        Timber.e(cause)
    }
}
