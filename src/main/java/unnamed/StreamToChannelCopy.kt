/*
 * Copies an InputStream into this writer's channel through one pooled ByteBuffer until the stream
 * ends. Any error closes the channel with that cause. The buffer is returned to the pool and the
 * stream is closed in every case.
 */
package unnamed

import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.pool.ObjectPool

import java.io.InputStream
import java.nio.ByteBuffer

internal suspend fun WriterScope.streamToChannelCopy(pool: ObjectPool<ByteBuffer>, stream: InputStream) {
    val buffer = pool.borrow()

    try {
        while (true) {
            buffer.clear()
            // Reads straight into the buffer's backing array, so the pool must hand out
            // array-backed buffers.
            val rc = stream.read(buffer.array(), buffer.arrayOffset() + buffer.position(), buffer.remaining())
            if (rc < 0) break
            if (rc == 0) continue

            buffer.position(buffer.position() + rc)
            buffer.flip()
            channel.writeFully(buffer)
        }
    } catch (t: Throwable) {
        channel.close(t)
    } finally {
        pool.recycle(buffer)
        stream.close()
    }
}
