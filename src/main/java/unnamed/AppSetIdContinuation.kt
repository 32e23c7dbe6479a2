// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Each resume stores the incoming value, sets the sign bit of label while keeping its lower bits,
 * then calls getAppSetId again with this object as its continuation.
 */
class AppSetIdContinuation(
    private val provider: AppSetIdProvider,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    private var cachedProvider: AppSetIdProvider? = null
    private var result: Any? = null
    private var label: Int = 0

    override fun invokeSuspend(r: Result<Any?>): Any? {
        result = r.value
        label = label or Int.MIN_VALUE
        return provider.getAppSetId(this)
    }
}
