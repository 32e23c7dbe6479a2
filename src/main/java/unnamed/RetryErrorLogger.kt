/*
 * Logs each failed video attempt and waits 50 ms. Returns true, meaning retry, for attempts below
 * 10, and false from attempt 10 on.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import kotlin.time.Duration.Companion.milliseconds

suspend fun RetryErrorLogger(collector: FlowCollector<Any>, throwable: Throwable, attempt: Long): Boolean {
    Timber.e(throwable, "video receiving error, attempt: $attempt")
    delay(50.milliseconds)
    return attempt < 10
}
