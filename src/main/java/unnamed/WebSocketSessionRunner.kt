/*
 * Pumps frames from the actor's channel into an OkHttp web socket. Binary and text frames are sent
 * as they arrive, a Close frame ends the loop and may set the close reason, and other frame types
 * throw. The finally block closes the socket however the loop ends.
 */
package unnamed

import io.ktor.client.engine.okhttp.OkHttpWebsocketSession
import io.ktor.client.engine.okhttp.UnsupportedFrameTypeException
import io.ktor.client.engine.okhttp.a
import io.ktor.client.engine.okhttp.isReserved
import io.ktor.websocket.Frame
import io.ktor.websocket.readReason
import kotlinx.coroutines.channels.ActorScope
import okhttp3.Request
import okio.ByteString.Companion.toByteString

suspend fun ActorScope<Frame>.runWebSocketSession(
    session: OkHttpWebsocketSession,
    request: Request
) {
    val webSocket = session.b.newWebSocket(
        request,
        session.d.await()
    )
    var closeReason = a

    try {
        for (frame in channel) {
            when (frame) {
                is Frame.Binary -> webSocket.send(frame.data.toByteString(0, frame.data.size))
                is Frame.Text -> webSocket.send(String(frame.data))
                is Frame.Close -> {
                    // The reason is asserted non-null, so a Close frame without one throws here.
                    val reason = frame.readReason()!!
                    // A reserved reason is dropped, and the close then uses the initial reason a.
                    if (!reason.isReserved()) {
                        closeReason = reason
                    }
                    break
                }
                else -> throw UnsupportedFrameTypeException(frame)
            }
        }
    } finally {
        try {
            // If close itself fails, the socket is cancelled and the failure rethrown.
            webSocket.close(closeReason.code.toInt(), closeReason.message)
        } catch (cause: Throwable) {
            webSocket.cancel()
            throw cause
        }
    }
}
