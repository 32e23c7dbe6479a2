package unnamed

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.HttpRequestData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.job

/**
 * Waits out the timeout, then cancels the call's job with an HttpRequestTimeoutException for this
 * request as the cause.
 */
suspend inline fun requestTimeout(timeoutMillis: Long, callContext: CoroutineContext, requestData: HttpRequestData) {
    // If this coroutine is cancelled while waiting, delay throws and the cancel below is never
    // reached.
    delay(timeoutMillis)
    callContext.job.cancel(
        "Request is timed out",
        HttpRequestTimeoutException(requestData)
    )
}
