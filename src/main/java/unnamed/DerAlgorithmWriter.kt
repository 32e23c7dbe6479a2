package unnamed

import io.ktor.network.tls.OID
import io.ktor.network.tls.certificates.writeDerNull
import io.ktor.network.tls.certificates.writeDerObjectIdentifier
import io.ktor.utils.io.core.BytePacketBuilder

/** Writes an algorithm identifier's body: the algorithm's OID followed by a DER null. */
class DerAlgorithmWriter(val algorithm: String) : Function1<BytePacketBuilder, Unit> {
    override fun invoke(builder: BytePacketBuilder) {
        // DER fields are read in order, so the OID must be written before the null parameters.
        builder.writeDerObjectIdentifier(OID.fromAlgorithm(algorithm))
        builder.writeDerNull()
    }
}
