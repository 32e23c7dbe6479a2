/*
 * Private suspending helper that deflates source into this writer scope's channel, with buffers
 * from pool and closeSource passed through.
 */
package unnamed

import io.ktor.util.deflateTo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.pool.ObjectPool
import java.nio.ByteBuffer

private suspend fun WriterScope.deflateToChannel(
    source: ByteReadChannel,
    closeSource: Boolean,
    pool: ObjectPool<ByteBuffer>
) = deflateTo(source, channel, closeSource, pool)
