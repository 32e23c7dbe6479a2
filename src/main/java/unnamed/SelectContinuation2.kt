/*
 * Continuation that resumes a suspended select: each resume stores the result value, sets the top
 * bit of label and calls implementation.b again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.selects.SelectImplementation

class SelectContinuation2(
    private val implementation: SelectImplementation<*>,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var previousSelect: SelectImplementation<*>? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR-ing with Int.MIN_VALUE keeps the lower bits of label, so label 1 becomes 0x80000001.
        label = label or Int.MIN_VALUE
        return implementation.b(this)
    }
}
