/*
 * Writes the TLS server-authentication object identifier, DER-encoded, into a packet builder.
 */
package unnamed

import io.ktor.network.tls.OID
import io.ktor.network.tls.certificates.writeDerObjectIdentifier
import io.ktor.utils.io.core.BytePacketBuilder

object ServerAuthOidWriter : (BytePacketBuilder) -> Unit {
    override fun invoke(builder: BytePacketBuilder): Unit {
        builder.writeDerObjectIdentifier(OID.serverAuth)
    }
}
