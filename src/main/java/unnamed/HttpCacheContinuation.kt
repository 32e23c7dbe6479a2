/*
 * Resume step that records the incoming result, sets the sign bit of label and calls the cache's a
 * with four null arguments.
 */
package unnamed

import io.ktor.client.plugins.cache.HttpCache

internal class HttpCacheContinuation(private val cache: HttpCache) {

    private var transform: Function1<*, *>? = null
    private var result: Any? = null
    private var label = 0

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return cache.a(null, null, null, null)
    }

}
