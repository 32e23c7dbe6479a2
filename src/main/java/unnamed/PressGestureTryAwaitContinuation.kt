/*
 * Keeps the suspended state of tryAwaitRelease on one PressScope. On resumption it stores the
 * result and flags the label. It then re-enters tryAwaitRelease with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of the suspending [PressScope.tryAwaitRelease] call; holds its saved state.
 */
class PressGestureTryAwaitContinuation(
    val pressScope: PressScope,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var scopeRef: PressScope? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the top bit marks this as a resumption; label 1 becomes 0x80000001.
        label = label or Int.MIN_VALUE
        return pressScope.tryAwaitRelease(this)
    }
}
