/*
 * Writes the DER object identifier for TLS client authentication into a packet builder; INSTANCE
 * lets callers share one stateless writer.
 */
package unnamed

import io.ktor.network.tls.OID
import io.ktor.network.tls.certificates.writeDerObjectIdentifier
import io.ktor.utils.io.core.BytePacketBuilder

class ClientAuthDerWriter : (BytePacketBuilder) -> Unit {
  override fun invoke(builder: BytePacketBuilder) {
    builder.writeDerObjectIdentifier(OID.clientAuth)
  }

  companion object {
    val INSTANCE = ClientAuthDerWriter()
  }
}
