/*
 * Suspension frame for a suspending call to ByteChannelSequentialBase.m; the channel, byte array,
 * offset and length fields keep its locals across a suspension, and resuming stores the result and
 * calls m again with this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteChannelSequentialBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ByteChannelWriteContinuation2(
    @JvmField val channel: ByteChannelSequentialBase,
    completion : Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var spilledChannel: ByteChannelSequentialBase? = null

    @JvmField
    var bytes: ByteArray? = null

    @JvmField
    var offset: Int = 0

    @JvmField
    var length: Int = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks a resume, so the call takes its state from this frame's fields rather
        // than from the null and zero arguments.
        label = label or Int.MIN_VALUE
        return ByteChannelSequentialBase.m(channel, null, 0, 0, this)
    }

}
