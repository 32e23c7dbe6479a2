@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package unnamed

import androidx.compose.material3.internal.`_access$restartable`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation that resumes the restartable anchored-drag loop. */
class RestartableContinuation(
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the resumed value or failure for the function to read.
        this.result = result
        // the sign bit marks the call as a resumption
        label = label or Int.MIN_VALUE
        // The null arguments rely on the resumption bit; state comes from this continuation.
        return `_access$restartable`(null, null, this)
    }
}
