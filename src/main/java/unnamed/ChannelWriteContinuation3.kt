/*
 * Holds the saved state of a suspended call into channel.y: each resume stores the incoming
 * result, sets the sign bit of label, and calls channel.y again with this object as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteBufferChannel
import io.ktor.utils.io.core.BytePacketBuilder
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ChannelWriteContinuation3(
    val channel: ByteBufferChannel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var byteChannel: ByteBufferChannel? = null
    var packetBuilder: BytePacketBuilder? = null
    var buffer: ByteBuffer? = null
    var offset = 0
    var label: Int = 0

    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit is added and the lower bits are kept, so label 1 becomes 0x80000001.
        label = label or Int.MIN_VALUE
        return channel.y(0, null, null, this)
    }
}
