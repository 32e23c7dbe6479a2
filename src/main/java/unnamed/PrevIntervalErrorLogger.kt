/*
 * Flow error handler that logs a failed load of the previous interval and emits nothing.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal suspend fun FlowCollector<Any?>.PrevIntervalErrorLogger(error: Throwable) {

    Timber.e(error, "error load prev interval")
}
