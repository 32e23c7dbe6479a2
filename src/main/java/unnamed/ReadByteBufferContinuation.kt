/*
 * Suspension frame for channel.K on a JVM sequential byte channel; the buffer, count and channel
 * fields hold its locals across a suspension, and resuming records the result and calls K again
 * with this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteChannelSequentialJVM
import java.io.EOFException
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReadByteBufferContinuation(
    @JvmField val channel: ByteChannelSequentialJVM,
    completion : Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var spilledChannel: ByteChannelSequentialJVM? = null

    @JvmField
    var buffer: ByteBuffer? = null

    @JvmField
    var count: Int = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * Declared so Java callers see that the resumed call can end with EOFException.
     */
    @Throws(EOFException::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return channel.K(null, 0, this)
    }

}
