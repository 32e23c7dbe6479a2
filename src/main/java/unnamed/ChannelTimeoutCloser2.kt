/*
 * Closes a Ktor byte channel with a SocketTimeoutException as its cause whenever it is invoked.
 */
package unnamed

import io.ktor.utils.io.ByteChannel
import java.net.SocketTimeoutException

class ChannelTimeoutCloser2(
    private val channel: ByteChannel
) : suspend () -> Unit {

    override suspend fun invoke() {
        channel.close(SocketTimeoutException())
    }
}
