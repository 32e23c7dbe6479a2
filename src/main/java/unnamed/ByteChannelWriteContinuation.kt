/*
 * Continuation for a suspending call to ByteBufferChannel.X: it keeps the channel, a flags word,
 * the last resumed value, and slots for a channel and a Buffer. The suppression opens
 * library-internal members such as Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteBufferChannel
import io.ktor.utils.io.core.Buffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ByteChannelWriteContinuation(
    private val channel: ByteBufferChannel,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    @JvmField
    var stateFlags: Int = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var channelRef: ByteBufferChannel? = null

    @JvmField
    var buffer: Buffer? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // For a failed Result, value holds its failure wrapper, so nothing is thrown here.
        this.result = result.value
        this.stateFlags = stateFlags or Integer.MIN_VALUE
        return channel.X(null, this)
    }
}
