/*
 * Request configuration that switches the URL to the ws protocol and sets the port when one is
 * given. It then applies the caller's block, which runs last and can override both.
 */
package unnamed

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLProtocol

class WebSocketUrlConfigurer(
    private val port: Int?,
    private val block: HttpRequestBuilder.() -> Unit
) : HttpRequestBuilder.() -> Unit {

    override fun invoke(b: HttpRequestBuilder) {
        b.url.protocol = URLProtocol.WS
        port?.let { b.url.port = it }
        b.block()
    }
}
