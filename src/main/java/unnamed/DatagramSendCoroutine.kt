/*
 * Sends one datagram through a pooled byte buffer, trying an immediate send first and suspending
 * only when that sends nothing; the finally block returns the buffer to the pool on every path.
 */
package unnamed

import io.ktor.network.selector.SelectInterest
import io.ktor.network.sockets.Datagram
import io.ktor.network.sockets.DatagramSendChannel
import io.ktor.network.sockets.toJavaAddress
import io.ktor.network.sockets.writeMessageTo
import io.ktor.network.util.DefaultDatagramByteBufferPool

suspend fun DatagramSendCoroutine(
    datagram: Datagram,
    channel: DatagramSendChannel
) {

    val pool = DefaultDatagramByteBufferPool
    val bb = pool.borrow()
    try {
        datagram.writeMessageTo(bb)

        val res = channel.channel.send(bb, datagram.address.toJavaAddress())
        // A nonzero result means bytes went out at once, so write readiness stops being watched.
        if (res != 0) {
            channel.socket.interestOp(SelectInterest.WRITE, false)
        } else {
            channel.sendSuspend(bb, datagram.address)
        }
    } finally {
        pool.recycle(bb)
    }
}
