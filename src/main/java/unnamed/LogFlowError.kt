/*
 * Matches the shape of a flow error handler and only logs the throwable through Timber.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

suspend fun FlowCollector<*>.LogFlowError(error: Throwable) {
            Timber.e(error)
        }
