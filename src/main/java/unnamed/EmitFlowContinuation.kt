/*
 * Resumable state for SuspendingRunner.emit: on resume it saves the outcome and calls emit again
 * with a null value and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class EmitFlowContinuation(
    private val suspendingRunner: SuspendingRunner,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result.value is internal, which is why the file suppresses visibility errors.
        this.result = result.value
        label = label or Int.MIN_VALUE
        return suspendingRunner.emit(null, this)
    }
}
