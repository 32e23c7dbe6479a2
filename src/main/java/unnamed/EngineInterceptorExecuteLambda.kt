/*
 * Suspend block that runs the engine interceptor for one image request, stores the result in the
 * memory cache, and wraps it in a SuccessResult. The scope is unused.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import coil.EventListener
import coil.intercept.EngineInterceptor
import coil.intercept.Interceptor
import coil.memory.MemoryCache
import coil.request.ImageRequest
import coil.request.Options
import coil.request.SuccessResult
import coil.util.isPlaceholderCached
import kotlinx.coroutines.CoroutineScope

class EngineInterceptorExecuteLambda(
    private val interceptor: EngineInterceptor,
    private val request: ImageRequest,
    private val data: Any,
    private val options: Options,
    private val listener: EventListener,
    private val cacheKey: MemoryCache.Key,
    private val chain: Interceptor.Chain,
) : suspend (CoroutineScope) -> SuccessResult {

    override suspend fun invoke(scope: CoroutineScope): SuccessResult {
        val result = interceptor.execute(request, data, options, listener)
        // The memory cache key is reported only when setCacheValue returns true, otherwise
        // memoryCacheKey is null. The disk key, sampling flag and data source come straight from
        // the execute result.
        val isSuccess = interceptor.memoryCacheService
            .setCacheValue(cacheKey, request, result)
        return SuccessResult(
            drawable = result.drawable,
            request = request,
            dataSource = result.dataSource,
            memoryCacheKey = if (isSuccess) cacheKey else null,
            diskCacheKey = result.diskCacheKey,
            isSampled = result.isSampled,
            isPlaceholderCached = chain.isPlaceholderCached(),
        )
    }
}
