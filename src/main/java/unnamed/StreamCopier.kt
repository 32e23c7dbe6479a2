/*
 * Copies an InputStream into the writer's channel through one borrowed pool buffer until the
 * stream ends. A failure closes the channel with its cause.
 */
package unnamed

import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.pool.ObjectPool

import java.io.InputStream

suspend fun WriterScope.copyStream(pool2: ObjectPool<ByteArray>, stream: InputStream) {
    val buffer = pool2.borrow()
    try {
        while(true) {
            val read = stream.read(buffer, 0, buffer.size)
            if (read < 0) break
            if (read == 0) continue
            channel.writeFully(buffer, 0, read)
        }
    } catch (value: Throwable) {
        channel.close(value)
    } finally {
        // Runs on success and failure alike, so the buffer goes back to the pool and the stream is
        // closed.
        pool2.recycle(buffer)
        stream.close()
    }
}
