package unnamed

import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import kotlin.jvm.internal.Ref

/**
 * Reads from [channel] into the given [ByteBuffer] and stores the number of bytes read in [readCount].
 */
class ChannelReader(
    val readCount: Ref.IntRef,
    val channel: ReadableByteChannel,
) : Function1<ByteBuffer, Unit> {
    override fun invoke(buffer: ByteBuffer) {
        // read returns -1 at end of stream and may return 0, so readCount must be checked.
        readCount.element = channel.read(buffer)
    }
}
