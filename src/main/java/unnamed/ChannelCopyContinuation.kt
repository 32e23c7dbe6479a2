/*
 * Copies at most limit bytes from this read channel into a NIO writable channel, suspending as
 * needed, and returns the number copied.
 */
package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.nio.copyTo
import java.nio.channels.WritableByteChannel

@Suppress("unused")
suspend fun ByteReadChannel.ChannelCopyContinuation(
    destination: WritableByteChannel,
    limit: Long
): Long = copyTo(destination, limit)
