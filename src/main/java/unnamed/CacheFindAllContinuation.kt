/*
 * Suspends on the owner storage's findAll(null) and returns whatever that call yields.
 */
package unnamed

import io.ktor.client.plugins.cache.storage.CachingCacheStorage

class CacheFindAllContinuation(
    private val owner: CachingCacheStorage
) {
    suspend fun invokeSuspend(): Any? {
        return owner.findAll(null)
    }
}
