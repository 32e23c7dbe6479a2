/*
 * Continuation for a suspended proceed call on a Coil interceptor chain, keeping the current
 * interceptor and chain between steps; on resume it records the outcome, flags the label and
 * re-enters proceed with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import coil.intercept.Interceptor
import coil.intercept.RealInterceptorChain

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class InterceptorChainContinuation (
    private val chain: RealInterceptorChain,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var interceptor: Interceptor? = null
    var savedChain: RealInterceptorChain? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result.value holds either the success value or the failure wrapper, so a thrown error is
        // carried back too.
        this.result = result.value
        this.label = label or Int.MIN_VALUE
        // Re-enters the suspended call; its state is restored from this continuation.
        return (chain::proceed as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
