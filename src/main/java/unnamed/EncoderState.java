/*
 * Immutable step in the Aztec high-level encoder's search: each state holds the current mode, the
 * token chain emitted so far, the total bit count, and the length of an open binary-shift run.
 * latchTo, shiftTo, advance and endBinaryShift return new states that share the old token prefix,
 * so many candidate paths can branch cheaply. isBetterThan lets the encoder drop a state that
 * another already beats.
 */
package unnamed;

import com.google.zxing.aztec.encoder.HighLevelEncoder;

public final class EncoderState
{
    public static final EncoderState INITIAL_STATE = new EncoderState(Token.EMPTY, 0, 0, 0);
    public final int bitCount;
    public final int binaryShiftHeaderBits;
    public final int charCount;
    public final int mode;
    public final Token token;

    public EncoderState(Token token, int mode, int charCount, int bitCount)
    {
        this.token = token;
        this.mode = mode;
        this.charCount = charCount;
        this.bitCount = bitCount;
        // Header cost of the open run: 0 with no bytes, 10 for 1 to 31, 20 for 32 to 62, and 21
        // beyond; e.g. charCount 40 gives 20.
        this.binaryShiftHeaderBits = charCount > 62 ? 21 : charCount > 31 ? 20 : charCount > 0 ? 10 : 0;
    }

    public final EncoderState advance(int i)
    {
        Token token = this.token;
        int i2 = this.mode;
        int i3 = this.bitCount;
        // From modes 4 and 2 the state first latches to mode 0; a LATCH_TABLE entry packs the code
        // in its low 16 bits and its bit length in the high 16.
        if (i2 == 4 || i2 == 2)
        {
            int i4 = HighLevelEncoder.LATCH_TABLE[i2][0];
            token = new SimpleToken(token, i4 & 0xffff, i4 >> 16);
            i2 = 0;
            i3 += i4 >> 16;
        }
        int i5 = this.charCount;
        // The 1st and 32nd bytes cost 18 bits, the 63rd costs 9 and others 8, matching header
        // growth of 0 to 10, 10 to 20 and 20 to 21 plus 8 data bits.
        int i6 = (i5 == 0 || i5 == 31) ? 18 : i5 == 62 ? 9 : 8;
        EncoderState encoderState = new EncoderState(token, i2, i5 + 1, i3 + i6);
        // Runs are capped at 2078 bytes; at the cap the shift closes with i + 1 as the index just
        // past the run.
        return i5 + 1 == 2078 ? encoderState.endBinaryShift(i + 1) : encoderState;
    }

    public final EncoderState endBinaryShift(int i)
    {
        int i2 = this.charCount;
        // With no open run there is nothing to close.
        if (i2 == 0)
        {
            return this;
        }
        // i is the index just past the run, so i minus charCount is its start; e.g. i 10 with 3
        // bytes starts at 7.
        return new EncoderState(new BinaryShiftToken(this.token, i - i2, i2), this.mode, 0, this.bitCount);
    }

    public final boolean isBetterThan(EncoderState encoderState)
    {
        // Counts this state's bits plus the latch to the other's mode; a shorter open run is
        // charged the header difference, and a longer run than the other's nonzero one pays 10
        // more. Ties count as better.
        int i = HighLevelEncoder.LATCH_TABLE[this.mode][encoderState.mode];
        int i2 = (i >> 16) + this.bitCount;
        int i3 = this.charCount;
        int i4 = encoderState.charCount;
        if (i3 < i4)
        {
            i2 += encoderState.binaryShiftHeaderBits - this.binaryShiftHeaderBits;
        }
        else if (i3 > i4 && i4 > 0)
        {
            i2 += 10;
        }
        return i2 <= encoderState.bitCount;
    }

    public final EncoderState latchTo(int i, int i2)
    {
        int i3 = this.bitCount;
        Token token = this.token;
        int i4 = this.mode;
        if (i != i4)
        {
            int i5 = HighLevelEncoder.LATCH_TABLE[i4][i];
            int i6 = i5 >> 16;
            int i7 = i5 & 0xffff;
            Token simpleToken = new SimpleToken(token, i7, i6);
            token = simpleToken;
            i3 += i6;
        }
        // The character after the latch takes 4 bits in mode 2 and 5 bits otherwise.
        int i8 = 4;
        if (i != 2)
        {
            i8 = 5;
        }
        return new EncoderState(new SimpleToken(token, i2, i8), i, 0, i3 + i8);
    }

    public final EncoderState shiftTo(int i, int i2)
    {
        int i3 = this.mode;
        int i4 = i3 == 2 ? 4 : 5;
        // Emits a shift code of 4 bits from mode 2, else 5, then a 5-bit character, while staying
        // in the current mode.
        return new EncoderState(new SimpleToken(new SimpleToken(this.token, HighLevelEncoder.SHIFT_TABLE[i3][i], i4), i2, 5), i3, 0, this.bitCount + i4 + 5);
    }

    @Override
    public final String toString()
    {
        return String.format("%s bits=%d bytes=%d", HighLevelEncoder.MODE_NAMES[this.mode], Integer.valueOf(this.bitCount), Integer.valueOf(this.charCount));
    }
}
