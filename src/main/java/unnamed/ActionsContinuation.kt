/*
 * Resumes a suspended getActions call: each resumption stores the result, sets the sign bit of
 * label, then calls owner.getActions(false, false) again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.pelrafen.an3.api.intellect.IntellectClientActions
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class ActionsContinuation(
    private val owner: IntellectClientActions,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks this call as a resumption rather than a first call.
        this.label = label or Int.MIN_VALUE
        return owner.getActions(false, false, this)
    }
}
