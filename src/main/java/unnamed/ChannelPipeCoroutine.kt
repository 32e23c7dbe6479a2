/*
 * Copies one byte stream into two channels: each chunk read from the input is written to both
 * outputs at once. A failure cancels all three channels with its cause.
 */
package unnamed

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.close
import io.ktor.utils.io.pool.ByteArrayPool
import io.ktor.utils.io.readAvailable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// Copies the input into both outputs in parallel until the input is closed.
suspend fun CoroutineScope.ChannelPipeCoroutine(
    input: ByteReadChannel,
    output1: ByteChannel,
    output2: ByteChannel
) {
    // One borrowed buffer serves both writes; the finally block always returns it to the pool.
    val buffer = ByteArrayPool.borrow()
    try {
        while (!input.isClosedForRead) {
            val rc = input.readAvailable(buffer)
            // awaitAll makes the next read wait until both writes finish, so the shared buffer is
            // not overwritten while in use.
            listOf(
                async { output1.writeFully(buffer, 0, rc) },
                async { output2.writeFully(buffer, 0, rc) }
            ).awaitAll()
        }
        // A failed input throws its cause here, so the catch block passes it on to both outputs.
        input.closedCause?.let { throw it }
    } catch (t: Throwable) {
        input.cancel(t)
        output1.cancel(t)
        output2.cancel(t)
    } finally {
        ByteArrayPool.recycle(buffer)
        output1.close()
        output2.close()
    }
}
