/*
 * Keeps the suspended state of Flow.last, and resultRef holds the accumulating reference across a
 * suspension. On resume it stores the value, sets label's top bit and calls last again with this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last

internal class FlowLastContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var resultRef: Ref.ObjectRef<*>? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(value: Result<Any?>): Any? {
        result = value.value
        label = label or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        return (Flow<Any?>::last as (Flow<Any?>?, Continuation<Any?>) -> Any?)(null, this)
    }
}
