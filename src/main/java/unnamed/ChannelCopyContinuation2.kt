package unnamed

import io.ktor.utils.io.ByteChannelSequentialBase

// Re-enters the channel's suspended operation; its progress is kept in the continuation.
suspend fun ChannelCopyContinuation2(
    channel: ByteChannelSequentialBase
): Any? = ByteChannelSequentialBase.v(channel, 0)
