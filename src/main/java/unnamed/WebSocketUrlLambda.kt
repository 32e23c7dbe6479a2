/*
 * Sets a request up for secure WebSocket by switching the protocol to WSS, applying the optional
 * port and then running the caller's block.
 */
package unnamed

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLProtocol

internal class WebSocketUrlLambda(
    private val port: Int?,
    private val block: HttpRequestBuilder.() -> Unit,
) : (HttpRequestBuilder) -> Unit {
    override fun invoke(builder: HttpRequestBuilder) {
        builder.url.protocol = URLProtocol.WSS
        // A null port keeps the URL's current port.
        port?.let { builder.url.port = it }
        // The block runs last, so it can override the protocol or port.
        block.invoke(builder)
    }
}
