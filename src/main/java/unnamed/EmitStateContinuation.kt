/*
 * Resumable state for EmitStateCollector.emit; expected and lastValue are left for emit to fill,
 * and resuming stores the outcome, flags label and re-enters emit with a null value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class EmitStateContinuation(
    private val collector: EmitStateCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var label: Int = 0
    var expected: EmitStateCollector? = null
    var lastValue: Any? = null
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // 0x80000000.toInt() equals Int.MIN_VALUE, the same top-bit flag used by the other
        // continuations.
        label = label or 0x80000000.toInt()
        return collector.emit(null, this)
    }
}
