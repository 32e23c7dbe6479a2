@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/** Continuation of [NullSafeFlowCollector.emit]; its fields are read and written by that state machine. */
class EmitContinuation8(
    val owner: NullSafeFlowCollector<*>,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var flags = 0
    var refHolder: Ref.ObjectRef<*>? = null
    var result: Any? = null

    override fun invokeSuspend(value: Result<Any?>): Any? {
        // Stores the resume outcome for emit to read after re-entry.
        result = value.value
        // The sign bit tells emit it is resuming this continuation rather than starting a new
        // call.
        flags = flags or Int.MIN_VALUE
        // re-enters emit with this continuation so it resumes where it suspended
        return (owner::emit as (Any?, Continuation<Any?>) -> Any?).invoke(null, this)
    }
}
