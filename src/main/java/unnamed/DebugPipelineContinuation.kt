@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.util.pipeline.DebugPipelineContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of a suspending call on DebugPipelineContext.
class DebugPipelineContinuation<TSubject : Any, TContext : Any>(
    val pipeline: DebugPipelineContext<TSubject, TContext>,
    delegate: Continuation<Any?>,
) : ContinuationImpl(delegate) {

    var savedContext: DebugPipelineContext<TSubject, TContext>? = null
    /**
     * Holds the resume point; the sign bit is set on every resume below.
     */
    var _state = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the raw value, a failure still boxed, for the resumed call to check.
        this.result = result.value
        // Sign bit marks the state as resumed for the suspending call.
        _state = _state or Int.MIN_VALUE

        return pipeline.a(this)
    }
}
