/*
 * Points a ktor request at the secure WebSocket scheme with that scheme's default port, then runs
 * the caller's block, which may still override both.
 */
package unnamed

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLProtocol

class WebSocketRequestConfigurer(
    val block: Function1<HttpRequestBuilder, Unit>,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val builder = p1 as HttpRequestBuilder
        builder.url.protocol = URLProtocol.WSS
        builder.url.port = builder.url.protocol.defaultPort
        block(builder)
        return Unit
    }
}
