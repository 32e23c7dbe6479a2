/*
 * Logs the throwable at error level and leaves the collector untouched.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun SetupGotoErrorHandler(collector: FlowCollector<*>, t: Throwable) {
    Timber.e(t, "error setupGotoButtons")
}
