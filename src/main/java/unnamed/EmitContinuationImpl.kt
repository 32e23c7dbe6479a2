@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of BooleanFlagCollector.emit.
class EmitContinuationImpl(
    @JvmField val collector: BooleanFlagCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * This holds the raw value given on resumption, which may be a failure, for emit to read.
     */
    @JvmField
    var result: Any? = null

    @JvmField
    var state: Int = 0

    /**
     * Setting the sign bit of state marks that emit is being resumed, not called fresh. The
     * remaining bits keep the saved label.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        state = state or Int.MIN_VALUE
        return (collector::resumeEmit as (Continuation<Any?>) -> Any?).invoke(this)
    }
}

// Null typed as T; a callee resumed through its own continuation ignores its arguments.
private fun <T> nullArgument(): T = null as T

// Re-enters emit with the given continuation, which carries the saved state.
private suspend fun BooleanFlagCollector.resumeEmit(): Any? = emit(nullArgument())
