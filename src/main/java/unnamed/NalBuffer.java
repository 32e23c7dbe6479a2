/*
 * Appends byte ranges into data only while enabled is set; data must already be allocated, since
 * its length is read before copying.
 */
package unnamed;

import java.util.Arrays;

public final class NalBuffer {
    public static final byte[] START_CODE = {0, 0, 1};
    public int prefixLength;
    public int sequenceNumber;
    public int size;
    public boolean enabled;
    public byte[] data;

    public void appendBytes(int offset, int limit, byte[] bytes) {
        if (this.enabled) {
            int myLength = limit - offset;
            byte[] bArr = this.data;
            int length = bArr.length;
            int i = this.size;
            if (length < i + myLength) {
                // Grows to twice the needed size: 10 bytes stored plus 6 new ones in a 12-byte
                // array gives 32.
                this.data = Arrays.copyOf(bArr, (myLength + i) * 2);
            }
            System.arraycopy(bytes, offset, this.data, this.size, myLength);
            this.size += myLength;
        }
    }
}
