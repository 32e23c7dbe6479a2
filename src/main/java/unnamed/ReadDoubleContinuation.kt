/*
 * Continuation that stores the resume result and re-enters ByteReadChannel.readDouble when a
 * suspended read resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.ByteOrder
import io.ktor.utils.io.readDouble
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReadDoubleContinuation(continuation: Continuation<Any?>) : ContinuationImpl(continuation) {
    /**
     * Holds the byte order readDouble keeps across its suspension.
     */
    var byteOrder: ByteOrder? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit of label while keeping the lower bits, before handing this continuation
        // back to readDouble.
        label = label or Int.MIN_VALUE
        // Re-enters readDouble, which restores its arguments from this continuation's saved state.
        val readDouble: suspend ByteReadChannel.(ByteOrder) -> Double = ByteReadChannel::readDouble
        return (readDouble as (ByteReadChannel?, ByteOrder?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
