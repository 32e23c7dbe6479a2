/*
 * Flow catch handler that logs the caught throwable with Timber and emits nothing downstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ErrorLoggingLambda : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        Timber.e(error, "error show Map Items")
    }
}
