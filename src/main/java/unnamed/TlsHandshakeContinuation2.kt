/*
 * Suspends while the TLS client handshake negotiates with the peer.
 */
package unnamed

import io.ktor.network.tls.TLSClientHandshake

private suspend fun TLSClientHandshake.TlsHandshakeContinuation() {
    negotiate()
}
