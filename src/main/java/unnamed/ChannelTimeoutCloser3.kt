/*
 * Closes the wrapped channel with a SocketTimeoutException, so its users fail with a timeout.
 */
package unnamed

import io.ktor.utils.io.ByteChannel
import java.net.SocketTimeoutException

private class ChannelTimeoutCloser3(
    private val channel: ByteChannel
) {
    suspend fun close() {
        channel.close(SocketTimeoutException())
    }
}
