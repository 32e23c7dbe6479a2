/*
 * Runs a suspending call to the TLS function a with a null argument.
 */
package unnamed

import io.ktor.network.tls.a

internal class TlsParserContinuation(
) {
    suspend fun run(): Any? = a(null)
}
