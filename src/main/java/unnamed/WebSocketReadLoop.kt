/*
 * Runs a WebSocket reader's loop on a buffer borrowed from a pool and maps how the loop ended onto
 * reader.p.
 */
package unnamed

import io.ktor.util.cio.ChannelIOException
import io.ktor.utils.io.pool.ObjectPool
import io.ktor.websocket.FrameTooBigException
import io.ktor.websocket.ProtocolViolationException
import io.ktor.websocket.WebSocketReader
import java.nio.ByteBuffer
import java.nio.channels.ClosedChannelException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Closed-channel and cancellation exceptions end the loop quietly; coroutine cancellation throws
 * java.util.concurrent.CancellationException, so it is caught here too.
 */
private suspend fun CoroutineScope.WebSocketReadLoop(pool: ObjectPool<ByteBuffer>, reader: WebSocketReader) {
    val buffer = pool.borrow()
    try {
        reader.readLoop(buffer)
    } catch (io: ClosedChannelException) {
        // we don't care
    } catch (cause: CancellationException) {
        // we don't care
    } catch (cause: ChannelIOException) {
        // An I/O error cancels reader.p, while size and protocol errors close it with the
        // exception as the cause.
        reader.p.cancel()
    } catch (tooBig: FrameTooBigException) {
        reader.p.close(tooBig)
    } catch (violation: ProtocolViolationException) {
        reader.p.close(violation)
    } finally {
        pool.recycle(buffer)
        reader.p.close()
    }
}
