@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation that resumes SuspendCallTarget.call after a suspension.
class SuspendCallContinuation2(
    val target: SuspendCallTarget,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    var holder: SuspendCallTarget? = null
    var result: Any? = null
    var stateIndex: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the raw value, a failure still boxed, for the resumed call to check.
        this.result = result.value
        // Sets the sign bit and keeps the lower bits before re-entering call.
        stateIndex = stateIndex or Int.MIN_VALUE
        return target.call(0f, this)
    }
}
