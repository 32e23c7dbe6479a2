/*
 * Handles a flow error by logging the throwable through Timber at error level.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

suspend fun FlowErrorLogger3(collector: FlowCollector<*>, error: Throwable) {
	Timber.e(error)
}
