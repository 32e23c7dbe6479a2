/*
 * Resumes a suspended ScanFlowCollector.emit. invokeSuspend stores the resume value, sets the sign
 * bit of stateBits and calls emit again with itself. The set bit lets emit recognise its own
 * continuation and continue from the saved step instead of starting over.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Coroutine continuation for flow emit
class FlowEmitContinuation2(
    @JvmField val stateHolder: ScanFlowCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var savedHolder: ScanFlowCollector? = null
    @JvmField var ref: Ref.ObjectRef<*>? = null
    @JvmField var result: Any? = null
    @JvmField var stateBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        stateBits = stateBits or Int.MIN_VALUE
        return stateHolder.emit(null, this)
    }
}
