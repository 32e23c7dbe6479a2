/*
 * Resumable state for a singleOrNull call on a Flow: the reference cell, index and result live on
 * across the suspension, and resuming re-enters singleOrNull through a function reference.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.singleOrNull

internal class SingleOrNullContinuation2(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var value: Ref.ObjectRef<Any?>? = null
    var index: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or 0x80000000.toInt()
        // The reference is cast to a two-argument form so it can be called with a null receiver
        // and this object as the continuation; the cast is unchecked.
        @Suppress("UNCHECKED_CAST")
        return (Flow<Any?>::singleOrNull as (Flow<Any?>?, Continuation<Any?>) -> Any?)(null, this)
    }
}
