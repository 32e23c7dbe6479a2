/*
 * Holds the saved state of a suspended HttpCache findAndRefresh call. The saved fields keep values
 * across the suspension. invokeSuspend stores the resumed result, marks label, and calls
 * findAndRefresh with this object as its continuation and null for the other two arguments. The
 * file-level suppression is what lets this code reference that non-public function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.client.plugins.cache.HttpCache
import io.ktor.client.plugins.cache.storage.CacheStorage

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspension state of [HttpCache]'s findAndRefresh; resuming it re-enters that function.
 */
class FindAndRefreshContinuation(
  val cache: HttpCache,
  continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

  var savedFirst: Any? = null

  var savedSecond: Any? = null

  var savedThird: Any? = null

  var savedStorage: CacheStorage? = null

  var savedMap: Map<*, *>? = null

  var result: Result<Any?> = Result.success(null)

  var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // The OR keeps the lower bits of label and sets its top bit, so label reads as negative from
    // here on.
    label = label or Int.MIN_VALUE
    // Re-enters findAndRefresh with this continuation as its state.
    @Suppress("UNCHECKED_CAST")
    val findAndRefresh = HttpCache::findAndRefresh as (HttpCache, Any?, Any?, Continuation<Any?>) -> Any?
    return findAndRefresh(cache, null, null, this)
  }
}
