/*
 * Adapts an http4k websocket handler to Jetty's WebSocketCreator: each upgrade request is
 * converted to an http4k request and passed to the handler's val$y function.
 */
package unnamed

import org.eclipse.jetty.websocket.servlet.ServletUpgradeRequest
import org.eclipse.jetty.websocket.servlet.ServletUpgradeResponse
import org.eclipse.jetty.websocket.servlet.WebSocketCreator
import org.http4k.server.Http4kWebSocketListener
import org.http4k.server.`JettyKt$toJettyHandler$1`
import org.http4k.server.asHttp4kRequest

private class Http4kWebSocketCreator(
    val handler: `JettyKt$toJettyHandler$1`
) : WebSocketCreator {
    /**
     * Returns null when that function yields null; otherwise returns a listener built from the
     * returned handler and the same converted request.
     */
    override fun createWebSocket(
        request: ServletUpgradeRequest,
        response: ServletUpgradeResponse
    ): Any? =
        request.asHttp4kRequest().let { req ->
            handler.`val$y`
                .invoke(req)?.let { handler -> Http4kWebSocketListener(handler, req) }
        }
}
