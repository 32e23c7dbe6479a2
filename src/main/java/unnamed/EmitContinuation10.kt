/*
 * Resumable continuation for a suspending emit on wc1, holding the collector, value, job, last
 * result and state index between suspensions. On resume it stores the result, sets the sign bit of
 * stateIndex and calls emit again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.Job

class EmitContinuation10(
    private val owner: wc1,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var collector: wc1? = null
    var value: Any? = null
    var job: Job? = null
    var result: Result<Any?> = Result.success(null)
    var stateIndex: Int = 0

    // Flags the state as resumed and re-enters emit
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        stateIndex = stateIndex or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
