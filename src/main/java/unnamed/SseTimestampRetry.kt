/*
 * Retry predicate that logs each error and retries unless it is an EOFException.
 */
package unnamed

import java.io.EOFException

import timber.log.Timber

class SseTimestampRetry : suspend (Throwable) -> Boolean {
    override suspend fun invoke(error: Throwable): Boolean {
        Timber.e(error, "Error asking sse timestamps, retry..")
        return error !is EOFException
    }
}
