/*
 * Keeps the locals of CachingCacheStorage.find across a suspension and, when resumed, re-enters
 * find with itself. The storage, url, vary key and cache fields hold state saved between
 * suspension points. invokeSuspend records the resumed value and marks the label before calling
 * back in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.client.plugins.cache.storage.CachingCacheStorage
import io.ktor.http.Url
import io.ktor.util.collections.ConcurrentMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of CachingCacheStorage.find, holding the values kept across a suspension
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
class CacheStorageFindContinuation(
    @JvmField val outerStorage: CachingCacheStorage,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    @JvmField
    var storage: CachingCacheStorage? = null

    @JvmField
    var url: Url? = null

    @JvmField
    var varyKeys: Map<*, *>? = null

    @JvmField
    var cache: ConcurrentMap<*, *>? = null

    @JvmField
    var cachedUrl: Url? = null

    @JvmField
    var result: Any? = null

    /**
     * Resume point of find; once the sign bit is set, only the lower bits name the state to
     * continue from.
     */
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks this call as a resumption rather than a fresh call, leaving
        // the lower bits as the resume point.
        label = label or Int.MIN_VALUE
        // Resumes find with this continuation; the saved state stands in for the arguments
        val find = outerStorage::find as (Url?, Map<String, String>?, Continuation<Any?>) -> Any?
        return find(null, null, this)
    }
}
