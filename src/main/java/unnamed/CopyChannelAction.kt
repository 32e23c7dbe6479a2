/*
 * Pipes a reader scope's channel into a held write channel.
 */
package unnamed

import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.ReaderScope
import io.ktor.utils.io.copyTo

class CopyChannelAction(
@JvmField val channelForCopy: ByteWriteChannel
) : suspend (ReaderScope) -> Unit {
    override suspend fun invoke(readerscope: ReaderScope) {
        // With Long.MAX_VALUE as the limit, copying runs until the source closes, and the flush
        // then pushes out any buffered bytes.
        readerscope.channel.copyTo(channelForCopy, Long.MAX_VALUE)
        channelForCopy.flush()
    }
}
