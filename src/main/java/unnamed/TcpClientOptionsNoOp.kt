package unnamed

import io.ktor.network.sockets.SocketOptions

/**
 * Declared as an object, so one shared instance serves as the empty options block.
 */
internal object TcpClientOptionsNoOp : Function1<SocketOptions.TCPClientSocketOptions, Unit> {
    // Leaves the client socket options unchanged.
    override operator fun invoke(options: SocketOptions.TCPClientSocketOptions) {
    }
}
