/*
 * Keeps the suspended state of ByteReadChannel.readLongLittleEndian; resuming stores the outcome,
 * marks the label as a resumption and calls the function again with this object, so it continues
 * from the saved step rather than starting over.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readLongLittleEndian
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of ByteReadChannel.readLongLittleEndian; resuming re-enters the function with this state
class ReadLongLittleEndianContinuation(
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    /**
     * Outcome of the step that suspended, read once the function resumes.
     */
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        val readLong = ByteReadChannel::readLongLittleEndian
        return (readLong as (ByteReadChannel?, Continuation<Any?>) -> Any?)(null, this)
    }
}
