/*
 * Runs one connected websocket session for a channel. After a one-second delay it attaches the
 * session to the channel, signals the collector, and flushes the queued outgoing items. It then
 * passes each incoming frame's bytes to the channel until the session goes inactive.
 */
package unnamed

import com.pelrafen.an3.api.util.websockets.WSChannelBase
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.readBytes
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.milliseconds

class WebSocketConnectionLoop(
    private val channel: WSChannelBase,
    private val url: String,
    private val collector: FlowCollector<Unit>,
) {

    suspend operator fun invoke(session: DefaultClientWebSocketSession) {
        delay(1000.milliseconds)

        channel.session = session
        channel.logger.info("Connected to: $url, isActive=${channel.session?.isActive}")

        collector.emit(Unit)

        // Send queued data if possible
        if (channel.queue.isNotEmpty()) {
            channel.logger.info("Send queued data items..")

            channel.queue.forEach { channel.send(it) }
            // The queue is cleared only after every item has been sent; if a send throws, the
            // queue keeps its items.
            channel.queue.clear()
        }

        // Receive incoming data
        while (true) {
            // The loop exits only by throwing, either here or from receive, so invoke never
            // returns normally.
            if (!session.isActive) {
                throw RuntimeException("socket closed")
            }

            val frame = session.incoming.receive()
            channel.received(frame.readBytes())
        }
    }
}
