/*
 * On resume, stores the result, sets the sign bit of label and restarts
 * ByteBufferChannel.readBoolean on channel with itself as the continuation. It returns either the
 * Boolean or the suspended marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteBufferChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for `ByteBufferChannel.readBoolean`; resuming re-enters the read with this continuation.
 */
internal class ReadBooleanContinuation(
    private val channel: ByteBufferChannel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Result<Any?>? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // A member reference is taken because startCoroutineUninterceptedOrReturn is defined on
        // suspend function types, with channel supplied as the receiver.
        val readBoolean: suspend ByteBufferChannel.() -> Boolean = ByteBufferChannel::readBoolean
        return readBoolean.startCoroutineUninterceptedOrReturn(channel, this)
    }
}
