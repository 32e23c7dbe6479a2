/*
 * Logs a throwable as an error with a fixed push-snooze message and emits nothing.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

suspend fun FlowCollector<Any?>.SnoozePushErrorLogger(throwable: Throwable) {
    Timber.e(throwable, "error on push snooze")
}
