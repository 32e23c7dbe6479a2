/*
 * Keeps the suspended state of StateSource.load between suspensions: label, last result, and the
 * extra map and source fields. Resuming stores the result, sets label's sign bit and calls load
 * again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class SuspendStateMachine(
    val owner: StateSource,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var extra: Map<*, *>? = null
    var source: StateSource? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.load(null, this)
    }
}
