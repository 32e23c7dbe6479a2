/*
 * Looks up the native SHA-384 digest handle once and caches its output size in bytes.
 */
package unnamed;

import org.conscrypt.NativeCrypto;

public abstract class Sha384Digests {
   public static final long sha384Digest = NativeCrypto.EVP_get_digestbyname("sha384");
   public static final int sha384DigestSize = NativeCrypto.EVP_MD_size(sha384Digest);
}
