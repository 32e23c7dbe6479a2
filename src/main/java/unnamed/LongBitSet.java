/*
 * Keeps a fixed-size bit set packed 64 bits per word in an AtomicLongArray, written with
 * compare-and-set loops rather than locks. A counter of set bits is seeded from any initial words
 * and raised only when a write turns bits on; no method here clears bits.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.math.LongMath;
import com.google.common.primitives.Ints;

import java.math.RoundingMode;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLongArray;

public final class LongBitSet {
    public final AtomicLongArray bits;
    public final LongAccumulator2 counter;

    public LongBitSet(long bitCount) {
        Preconditions.checkArgument(bitCount > 0, "data length is zero!");
        // Rounds up to whole words, e.g. 100 bits needs 2 words (128 bits); a word count beyond
        // int range makes checkedCast throw.
        this.bits = new AtomicLongArray(Ints.checkedCast(LongMath.divide(bitCount, 64, RoundingMode.CEILING)));
        this.counter = (LongAccumulator2) CounterSuppliers.supplier.get();
    }

    public LongBitSet(long[] words) {
        Preconditions.checkArgument(words.length <= 0 ? false : true, "data length is zero!");
        this.bits = new AtomicLongArray(words);
        this.counter = (LongAccumulator2) CounterSuppliers.supplier.get();
        LongAccumulator2 longAccumulator2 = this.counter;
        long total = 0;
        // Seeds the counter with the population of the supplied words so it matches the copied
        // array.
        for (long word : words) {
            total += (long) Long.bitCount(word);
        }
        longAccumulator2.add(total);
    }

    public final long capacity() {
        return ((long) this.bits.length()) * 64;
    }

    public final boolean isSet(long index) {
        // each word holds 64 bits; the shift uses only the low 6 bits of the index
        return ((1L << ((int) index)) & this.bits.get((int) (index >>> 6))) != 0;
    }

    public final void orWord(int i, long mask) {
        long current;
        long or;
        do {
            current = this.bits.get(i);
            or = current | mask;
            if (current == or) {
                return;
            }
        } while (!this.bits.compareAndSet(i, current, or));
        // Counts only the bits this call turned on, e.g. current 0b0101 with mask 0b0011 gives
        // 0b0111 and adds 3 - 2 = 1.
        this.counter.add((long) (Long.bitCount(or) - Long.bitCount(current)));
    }

    public final boolean setBit(long index) {
        // Fast path; the CAS loop below re-checks, so when two threads race only the one whose CAS
        // flips the bit returns true and bumps the counter.
        if (isSet(index)) {
            return false;
        }
        int i = (int) (index >>> 6);
        long mask = 1L << ((int) index);
        AtomicLongArray atomicLongArray;
        long current;
        long updated;
        do {
            atomicLongArray = this.bits;
            current = atomicLongArray.get(i);
            updated = current | mask;
            if (current == updated) {
                return false;
            }
        } while (!atomicLongArray.compareAndSet(i, current, updated));
        this.counter.add(1L);
        return true;
    }

    public static long[] toLongArray(AtomicLongArray atomicLongArray) {
        int length = atomicLongArray.length();
        long[] words = new long[length];
        for (int i = 0; i < length; i++) {
            words[i] = atomicLongArray.get(i);
        }
        return words;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Compares the bit words only; the counter takes no part in equality or the hash.
        if (!(obj instanceof LongBitSet)) {
            return false;
        }
        return Arrays.equals(toLongArray(this.bits), toLongArray(((LongBitSet) obj).bits));
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(toLongArray(this.bits));
    }
}
