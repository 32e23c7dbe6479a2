/*
 * Logs the cause through Timber as an unsubscribe error, then rethrows it, so handle never returns
 * normally.
 */
package unnamed

import timber.log.Timber

class UnsubscribeErrorHandler(cause: Throwable) {

    private val cause = cause

    fun handle(): Unit? {
        Timber.e(cause, "error on unsubscribe")
        throw cause
    }
}
