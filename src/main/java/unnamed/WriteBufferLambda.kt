/*
 * Suspends until every remaining byte of the buffer has been written to the channel.
 */
package unnamed

import io.ktor.utils.io.ByteWriteChannel

import java.nio.ByteBuffer

suspend fun writeBuffer(channel: ByteWriteChannel, buffer: ByteBuffer) {
    channel.writeFully(buffer)
}
