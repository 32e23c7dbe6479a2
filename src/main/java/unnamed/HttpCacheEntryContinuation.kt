package unnamed

import io.ktor.client.plugins.cache.HttpCacheEntry
import io.ktor.client.statement.HttpResponse

/**
 * Continuation state of the suspending `HttpCacheEntry(isShared, response)` builder.
 * [invokeSuspend] stores the resumed value and re-enters the builder.
 */
class HttpCacheEntryContinuation {
    var label: Int = 0

    var result: Any? = null

    var response: HttpResponse? = null

    /**
     * Passed to the builder as its isShared argument.
     */
    var flag: Boolean = false

    suspend fun invokeSuspend(value: Any?): Any? {
        result = value
        // The sign bit marks the label as a resumption.
        label = label or Int.MIN_VALUE
        // response must be assigned before resumption; a null response throws NullPointerException
        // instead of building the entry.
        return HttpCacheEntry(flag, response!!)
    }
}
