/*
 * Writes one X.509 extension body into a packet builder: the basic-constraints identifier, the
 * critical flag set to true, then the encoded value as an octet string, in that order.
 */
package unnamed

import io.ktor.network.tls.OID
import io.ktor.network.tls.certificates.writeDerBoolean
import io.ktor.network.tls.certificates.writeDerObjectIdentifier
import io.ktor.network.tls.certificates.writeDerOctetString
import io.ktor.utils.io.core.BytePacketBuilder

object BasicConstraintsWriter : (BytePacketBuilder) -> Unit {
    override fun invoke(builder: BytePacketBuilder) {
        builder.writeDerObjectIdentifier(OID.BasicConstraints)
        builder.writeDerBoolean(true)
        builder.writeDerOctetString(CertificateDefaults.basicConstraintsValue)
    }
}
