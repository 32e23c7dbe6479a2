/*
 * Adapts a Ktor datagram send channel into a suspend function; each call sends the given datagram.
 */
package unnamed

import io.ktor.network.sockets.Datagram
import io.ktor.network.sockets.DatagramSendChannel

class DatagramSendContinuation(private val channel: DatagramSendChannel) : suspend (Datagram) -> Unit {
    override suspend operator fun invoke(datagram: Datagram) {
        channel.send(datagram)
    }
}
