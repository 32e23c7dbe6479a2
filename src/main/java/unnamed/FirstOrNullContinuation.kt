@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

// Continuation of Flow.firstOrNull with a predicate.
class FirstOrNullContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    /**
     * resultRef and collector keep the search state alive while firstOrNull is suspended.
     */
    @JvmField
    var resultRef: Ref.ObjectRef<Any?>? = null

    @JvmField
    var collector: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var state: Int = 0

    /**
     * Setting the sign bit of state marks a resumption rather than a fresh call. result holds the
     * raw value, which may be a failure, for firstOrNull to read.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        state = state or Int.MIN_VALUE
        return (::resumeFirstOrNull as (Continuation<Any?>) -> Any?).invoke(this)
    }
}

// Null typed as T; a callee resumed through its own continuation ignores its arguments.
private fun <T> nullArgument(): T = null as T

// Re-enters firstOrNull with the given continuation, which carries the saved state.
private suspend fun resumeFirstOrNull(): Any? =
    nullArgument<Flow<Any?>>().firstOrNull(nullArgument<suspend (Any?) -> Boolean>())
