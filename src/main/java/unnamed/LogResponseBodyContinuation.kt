package unnamed

import io.ktor.client.plugins.logging.HttpClientCallLogger

/** Continuation state of [HttpClientCallLogger.logResponseBody]; [invokeSuspend] re-enters it. */
class LogResponseBodyContinuation constructor(
    private val logger: HttpClientCallLogger
) {
    var label: Int = 0

    var result: Any? = null

    var content: String? = null

    suspend fun invokeSuspend(value: Any?): Any? {
        result = value
        // The sign bit marks the label as a resumption.
        label = label or Int.MIN_VALUE
        // content must be assigned before resumption; if it is still null, the non-null assertion
        // throws instead of logging the body.
        return logger.logResponseBody(content!!)
    }
}
