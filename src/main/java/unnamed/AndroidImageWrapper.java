/*
 * Wraps a platform Image so callers see a format code, paired with a fixed second value of 3, that
 * is computed once at construction; closing the wrapper closes the image.
 */
package unnamed;

import android.media.Image;
import android.os.Build;

public final class AndroidImageWrapper implements ImageWrapper {
    public final IntegerPair metadata;
    public final Image image;

    public AndroidImageWrapper(Image image) {
        this.image = image;
        Integer num;
        Integer valueOf = Integer.valueOf(3);
        int format = image.getFormat();
        int i = Build.VERSION.SDK_INT;
        // Maps the platform image format to the internal format code.
        if (i >= 23) {
            // Example: 41 gives 2 and 42 gives 1 only from SDK 23 on, while 35 gives 7 and 256
            // gives 9 at every level; anything else gives 0.
            num = format != 42 ? format != 41 ? format != 35 ? format != 256 ? 0 : 9 : 7 : 2 : 1;
        } else {
            num = format != 35 ? format != 256 ? 0 : 9 : 7;
        }
        this.metadata = new IntegerPair(num, valueOf);
    }

    @Override // unnamed.ImageWrapper
    public final IntegerPair getMetadata() {
        return this.metadata;
    }

    @Override // unnamed.ImageWrapper
    public final void close() {
        this.image.close();
    }
}
