/*
 * Stores a cached HTTP response under the URL's cache key, replacing any stored entry whose vary
 * keys match, then writes the whole list back.
 */
package unnamed

import io.ktor.client.plugins.cache.storage.CachedResponseData
import io.ktor.http.Url
import kotlinx.coroutines.coroutineScope

suspend fun ArchiveRepository.updateCachedResponse(
    url: Url,
    cachedResponse: CachedResponseData
) {
    val urlHashString = ArchiveRepository.cacheKey(url)
    val responses = readCache(urlHashString)
    // Appending after the filter means the new response is always kept and ends up last in the
    // list.
    val newList = responses.filter { it.varyKeys != cachedResponse.varyKeys } + cachedResponse
    coroutineScope {
        writeCache(urlHashString, newList)
    }
}
