/*
 * Looks up the MD5 digest through Conscrypt's NativeCrypto once at class load and caches its
 * handle and its output size in bytes.
 */
package unnamed;

import org.conscrypt.NativeCrypto;

public abstract class Md5Digest {
    public static final long md5Digest;
    public static final int digestSize;

    static {
        md5Digest = NativeCrypto.EVP_get_digestbyname("md5");
        digestSize = NativeCrypto.EVP_MD_size(Md5Digest.md5Digest);
    }
}
