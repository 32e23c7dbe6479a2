/*
 * Suspend wrapper that returns findResponse on the given HTTP cache, with null passed for both
 * arguments.
 */
package unnamed

import io.ktor.client.plugins.cache.HttpCache

class HttpCacheFindResponseContinuation(private val cache: HttpCache) {
    suspend fun invokeSuspend(): Any? = cache.findResponse(null, null)
}
