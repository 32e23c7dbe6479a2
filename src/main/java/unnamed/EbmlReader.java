/*
 * Reads EBML data from extractor input; readBytesAsLong builds a multi-byte integer in the
 * reader's shared 8-byte scratch buffer.
 */
package unnamed;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.mkv.EbmlProcessor;

import java.io.IOException;
import java.util.ArrayDeque;

public final class EbmlReader {
    public EbmlProcessor ebmlProcessor;
    public int elementDepth;
    public int elementState;
    public long elementValue;
    public final byte[] scratch = new byte[8];
    public final ArrayDeque elementStack = new ArrayDeque();
    public final ElementHolder tracker = new ElementHolder();

    // Reads length bytes as a big-endian unsigned value.
    public final long readBytesAsLong(ExtractorInput input, int length) throws IOException {
        byte[] scratch = this.scratch;
        input.readFully(scratch, 0, length);
        long value = 0;
        for (int i = 0; i < length; i++) {
            // Masking with 0xFF stops negative bytes from sign-extending; for example, bytes 0x01
            // 0xFF give 0x1FF = 511. length must not exceed 8, the scratch size, and an 8-byte
            // value whose top bit is set comes out negative.
            value = (value << 8) | (scratch[i] & 0xFF);
        }
        return value;
    }
}
