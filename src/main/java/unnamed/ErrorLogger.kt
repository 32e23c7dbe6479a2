/*
 * Acts as a flow catch handler: it logs the error through Timber and emits nothing, so the error
 * ends the flow.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ErrorLogger : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        Timber.e(error, "error on push clear")
    }
}
