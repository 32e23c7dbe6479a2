/*
 * Logs any error from the events stream through Timber at error level.
 */
package unnamed

import timber.log.Timber

suspend fun EventStreamErrorHandler(error: Throwable) {
    Timber.e(error, "feix eventsStream error")
}
