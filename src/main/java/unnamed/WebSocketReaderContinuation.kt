/*
 * Suspending block that delegates its whole run to the given WebSocket reader.
 */
package unnamed

import io.ktor.websocket.WebSocketReader

class WebSocketReaderContinuation(private val reader: WebSocketReader) : suspend () -> Unit {

    override suspend fun invoke() {
        reader.a()
    }
}
