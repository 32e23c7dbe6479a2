/*
 * A Glide Key that cannot contribute to a disk cache key: every call to updateDiskCacheKey throws
 * UnsupportedOperationException.
 */
package unnamed;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class UnsupportedCacheKey implements Key {
    @Override // com.bumptech.glide.load.Key
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        throw new UnsupportedOperationException();
    }
}
