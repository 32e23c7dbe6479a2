@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.first

// Holds the suspended state of ReceiveChannel.first() between resumptions.
class FirstChannelElementContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    @JvmField var channel: ReceiveChannel<Any?>? = null
    @JvmField var iterator: ChannelIterator<Any?>? = null
    @JvmField var result: Any? = null
    @JvmField var label = 0

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks a resumption; first() then continues from label with the saved
        // channel and iterator.
        label = label or Int.MIN_VALUE
        // Re-enters first() with this continuation; the receiver is restored from the saved state.
        val firstReference: suspend ReceiveChannel<Any?>.() -> Any? = ReceiveChannel<Any?>::first
        // The cast exposes the continuation as a trailing argument so null can be passed as the
        // receiver.
        return (firstReference as (ReceiveChannel<Any?>?, Continuation<Any?>) -> Any?)(null, this)
    }
}
