/*
 * Immutable value that groups an issuer's X.500 name, key pair and certificate, with equality
 * based on content.
 */
package unnamed

import java.security.KeyPair
import java.security.cert.Certificate
import javax.security.auth.x500.X500Principal

data class CertificateIssuer(
	val name: X500Principal,
	val keyPair: KeyPair,
	val keyCertificate: Certificate
)
