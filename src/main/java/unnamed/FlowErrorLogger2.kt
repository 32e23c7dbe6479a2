/*
 * Flow error handler that stores the last thrown error in a field and logs it with Timber.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

private class FlowErrorLogger2 : suspend FlowCollector<*>.(Throwable) -> Unit {
    var error: Throwable? = null

    override suspend operator fun invoke(collector: FlowCollector<*>, e: Throwable) {
        error = e
        Timber.e(error)
    }
}
