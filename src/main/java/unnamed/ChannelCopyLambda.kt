/*
 * Copies all bytes from source to destination through a buffer borrowed from the Ktor default
 * pool, then closes the destination. On any failure, the destination is closed with the cause and
 * the exception is rethrown.
 */
package unnamed

import io.ktor.client.utils.HttpClientDefaultPool
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.close
import io.ktor.utils.io.discard

suspend fun channelCopy(destination: ByteWriteChannel, source: ByteReadChannel) {
    try {
        val pool = HttpClientDefaultPool
        val buffer = pool.borrow()
        try {
            while (true) {
                buffer.clear()
                // readAvailable returns a negative count once the source is exhausted, which ends
                // the copy.
                if (source.readAvailable(buffer) < 0) break
                // Flipping switches the buffer from filling to draining, so writeFully sends
                // exactly the bytes just read.
                buffer.flip()
                try {
                    destination.writeFully(buffer)
                } catch (cause: Throwable) {
                    // The destination failed to accept the data, so drain the rest of the source
                    source.discard()
                    throw cause
                }
            }
        } finally {
            // The buffer goes back to the pool on both normal and failing exits.
            pool.recycle(buffer)
        }
    } catch (cause: Throwable) {
        destination.close(cause)
        throw cause
    } finally {
        destination.close()
    }
}
