/*
 * Resumes a suspended LayoutsApi.layouts call. invokeSuspend stores the incoming result, sets the
 * sign bit of stateBits, then calls layouts again with false and this continuation, returning what
 * that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import com.pelrafen.an3.api.axxonnext.LayoutsApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of the suspending [LayoutsApi.layouts] call.
 */
class LayoutsContinuation(
    val owner: LayoutsApi,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var flag: Boolean = false
    var firstResult: Any? = null
    var stateBits: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR keeps the lower bits: a stateBits of 1 becomes Int.MIN_VALUE + 1.
        stateBits = stateBits or Int.MIN_VALUE
        // Re-enters the suspending call with this continuation
        return (owner::layouts as (Boolean, Continuation<Any?>) -> Any?)(false, this)
    }
}
