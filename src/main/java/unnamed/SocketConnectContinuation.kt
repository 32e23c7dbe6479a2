/*
 * Suspends on the socket's connect(null) call and returns the resulting Socket.
 */
package unnamed

import io.ktor.network.sockets.Socket
import io.ktor.network.sockets.SocketImpl

class SocketConnectContinuation(
    private val owner: SocketImpl<*>
) {
    suspend fun invokeSuspend(): Socket {
        return owner.connect(null)
    }
}
