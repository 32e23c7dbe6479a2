/*
 * Reads from a channel into a buffer without letting the running total pass length. It records
 * progress and end of stream in Ref holders shared with whatever created it.
 */
package unnamed

import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import kotlin.jvm.internal.Ref

private class ChannelReadLambda(
    private val length: Long,
    private val bytesRead: Ref.LongRef,
    private val channel: ReadableByteChannel,
    private val eof: Ref.BooleanRef
) : (ByteBuffer) -> Unit {
    override fun invoke(byteBuffer: ByteBuffer) {
        // When fewer bytes are left than the buffer can take, the limit is lowered first. For
        // example, length 100, bytesRead 90 and 64 remaining cap the read at 10 bytes.
        if (length - bytesRead.element < byteBuffer.remaining()) {
            val limit = byteBuffer.limit()
            byteBuffer.limit(byteBuffer.position() + (length - bytesRead.element).toInt())
            val read: Int = channel.read(byteBuffer)
            if (read == -1) {
                eof.element = true
            } else {
                bytesRead.element = bytesRead.element + read
            }
            // Restores the original limit so the buffer keeps its full capacity.
            byteBuffer.limit(limit)
        } else {
            val read: Int = channel.read(byteBuffer)
            if (read == -1) {
                eof.element = true
            } else {
                bytesRead.element = bytesRead.element + read
            }
        }
    }
}
