/*
 * A base for RSA signatures through OpenSSL that sets the RSA padding value 1 on each key context
 * it configures, so subclasses cannot change it.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;

import org.conscrypt.NativeCrypto;
import org.conscrypt.OpenSSLSignature;

public abstract class RsaPaddingSignature extends OpenSSLSignature { @Override public final void configureEVP_PKEY_CTX(long evp_pkey_ctx) throws InvalidAlgorithmParameterException { NativeCrypto.EVP_PKEY_CTX_set_rsa_padding(evp_pkey_ctx, 1); } public RsaPaddingSignature(long pkeyCtx) { super(pkeyCtx, KeyType2.RSA); } }
