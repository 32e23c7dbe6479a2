/*
 * Opens a connection to address through the CIO endpoint's connection factory, passing the timeout
 * wrapped in ConnectTimeoutConfig. The outcome of the connect call is returned untyped as Any?.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.client.engine.cio.Endpoint
import io.ktor.network.sockets.InetSocketAddress
import kotlinx.coroutines.CoroutineScope

// Endpoint and its connection factory are internal to the CIO engine
class ConnectCoroutine(
    private val endpoint: Endpoint,
    private val address: InetSocketAddress,
    private val timeout: Long,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return endpoint.connectionFactory.connect(address, ConnectTimeoutConfig(timeout))
    }
}
