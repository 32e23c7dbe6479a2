/*
 * Copies a read channel into a writer scope's channel in chunks through a pooled byte array,
 * calling the suspend progress callback with the running byte count and the expected total after
 * each chunk. When the input ends, its close cause is passed on to the output channel.
 */
package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.pool.ByteArrayPool
import io.ktor.utils.io.readAvailable

class ByteChannelCopier(private val input: ByteReadChannel, private val size: Long?, private val onProgress: suspend (copied: Long, size: Long) -> Unit) {

    /**
     * Copies the input into the writer's channel, reporting progress after each chunk.
     */
    suspend fun WriterScope.copyTo() {
        val copyBuffer = ByteArrayPool.borrow()
        var copied = 0L
        try {
            // unknown size is reported as -1
            val total = size ?: -1L
            while (!input.isClosedForRead) {
                val read = input.readAvailable(copyBuffer)
                if (read < 0) break
                channel.writeFully(copyBuffer, 0, read)

                copied += read
                onProgress(copied, total)
            }
            val cause = input.closedCause
            channel.close(cause)

            // When nothing was copied and the input closed normally, progress is still reported
            // once as (0, total), so a listener sees completion for empty input.
            if (cause == null && copied == 0L) {
                onProgress(copied, total)
            }
        } finally {
            // The borrowed array goes back to the pool even when a read, write or callback throws.
            ByteArrayPool.recycle(copyBuffer)
        }
    }
}
