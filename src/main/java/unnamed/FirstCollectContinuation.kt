/*
 * Continuation object for a suspend call to Flow.first. Each resumption stores the incoming value,
 * flags the label and calls first again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class FirstCollectContinuation(
    probeCompletion: Continuation<Any?>?
) : ContinuationImpl(probeCompletion) {
    var collector: Any? = null
    var result: Any? = null
    var label: Int = 0
    var objectRef: Ref.ObjectRef<*>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks a resumption, while the lower bits keep the current state.
        label = label or Int.MIN_VALUE
        val first: suspend Flow<Any?>.() -> Any? = Flow<Any?>::first
        @Suppress("UNCHECKED_CAST")
        return (first as (Flow<Any?>?, Continuation<Any?>) -> Any?)(null, this)
    }
}
