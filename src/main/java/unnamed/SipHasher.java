/*
 * Computes a 64-bit SipHash of streamed bytes with configurable compression and finalization round
 * counts. Full 8-byte words go through processBlock, leftover bytes are packed into tail by
 * processRemaining, and finish mixes in tail and the total length before returning v0 ^ v1 ^ v2 ^
 * v3. The four state words and length carry state between these calls.
 */
package unnamed;

import com.google.common.hash.HashCode;

import java.nio.ByteBuffer;

public final class SipHasher extends AbstractStreamHasher {
    private static final int CHUNK_SIZE = 8;
    public final int compressionRounds;
    public final int finalizationRounds;
    public long length = 0; // How many bytes we've processed.
    public long tail;
    public long v0;
    public long v1;
    public long v2;
    public long v3;

    public SipHasher(int compressionRounds, int finalizationRounds, long k0, long k1) {
        super(CHUNK_SIZE);
        this.compressionRounds = compressionRounds;
        this.finalizationRounds = finalizationRounds;

        // The key halves k0 and k1 are each mixed into two of the four state words with fixed
        // constants.
        this.v0 = k0 ^ 0x736f6d6570736575L;
        this.v1 = k1 ^ 0x646f72616e646f6dL;
        this.v2 = k0 ^ 0x6c7967656e657261L;
        this.v3 = k1 ^ 0x7465646279746573L;
        this.tail = 0;
    }

    @Override
    public final void processBlock(ByteBuffer buffer) {
        length += CHUNK_SIZE;
        // Each full word is xored into v3 before the compression rounds and into v0 after them.
        long m = buffer.getLong();
        v3 ^= m;
        applyRounds(compressionRounds);
        v0 ^= m;
    }

    @Override
    public final void processRemaining(ByteBuffer buffer) {
        length += buffer.remaining();
        int i = 0;
        while (buffer.hasRemaining()) {
            // Byte i lands in bits 8i to 8i+7, so remaining bytes 0x01, 0x02 give tail 0x0201; i
            // restarts at zero on each call, so this must run at most once per hash.
            tail ^= (((long) buffer.get()) & 0xFF) << (8 * i);
            i++;
        }
    }

    @Override
    public final HashCode finish() {
        // Only the low 8 bits of length survive the shift into the top byte: a 10-byte input puts
        // 0x0A there.
        tail ^= (length << 56);

        // Finalize
        v3 ^= tail;
        applyRounds(compressionRounds);
        v0 ^= tail;
        // This xor of v2 with 0xff comes before the finalization rounds, as SipHash specifies.
        v2 ^= 0xff;

        applyRounds(finalizationRounds);

        return HashCode.fromLong(v0 ^ v1 ^ v2 ^ v3);
    }

    /**
     * One pass of this loop is one SipRound of additions, rotations and xors over the four state
     * words.
     */
    public final void applyRounds(int n) {
        for (int round = 0; round < n; round++) {
            v0 += v1;
            v2 += v3;
            v1 = Long.rotateLeft(v1, 13);
            v3 = Long.rotateLeft(v3, 16);
            v1 ^= v0;
            v3 ^= v2;
            v0 = Long.rotateLeft(v0, 32);
            v2 += v1;
            v0 += v3;
            v1 = Long.rotateLeft(v1, 17);
            v3 = Long.rotateLeft(v3, 21);
            v1 ^= v2;
            v3 ^= v0;
            v2 = Long.rotateLeft(v2, 32);
        }
    }
}
