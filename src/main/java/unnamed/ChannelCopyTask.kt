/*
 * Pipes all bytes from the source channel into the destination and closes the destination when
 * copying finishes; if anything is thrown, the source is closed with that cause instead.
 */
package unnamed

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.copyAndClose

internal class ChannelCopyTask(
    private val source: ByteChannel,
    private val destination: ByteWriteChannel,
) {
    suspend fun copy() {
        try {
            source.copyAndClose(destination)
        } catch (cause: Throwable) {
            source.close(cause)
        }
    }
}
