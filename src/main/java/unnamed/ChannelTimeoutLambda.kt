/*
 * Closes the byte channel with a new SocketTimeoutException, so later operations on it fail with
 * that cause.
 */
package unnamed

import io.ktor.utils.io.ByteChannel
import java.net.SocketTimeoutException

class ChannelTimeoutLambda(
    private val channel: ByteChannel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val exception: Throwable = SocketTimeoutException()
        channel.close(exception)
    }
}
