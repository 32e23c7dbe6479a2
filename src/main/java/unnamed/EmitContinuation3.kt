/*
 * Continuation that resumes a suspended IndexedFlowCollector.emit call: it stores the resume
 * result, marks the label and calls emit again with a null value and itself, so that emit can pick
 * up from its saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation3(
    private val owner: IndexedFlowCollector<Any?>,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label = 0
    var result: Result<Any?>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the resumption so emit continues from its saved state
        this.label = this.label or Integer.MIN_VALUE
        // The value passed here is a placeholder; emit is expected to restore its own state from
        // this continuation.
        return owner.emit(null as Any?, this)
    }
}
