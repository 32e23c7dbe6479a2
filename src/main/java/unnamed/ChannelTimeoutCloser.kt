/*
 * Closes the given byte channel with a new SocketTimeoutException as its cause.
 */
package unnamed

import io.ktor.utils.io.ByteChannel
import java.net.SocketTimeoutException

private suspend fun ChannelTimeoutCloser(channel: ByteChannel) {
                val timeout = SocketTimeoutException()
                channel.close(timeout)
            }
