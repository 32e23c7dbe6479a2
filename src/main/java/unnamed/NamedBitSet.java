/*
 * Holds a name and a long value alongside a bit set sized for the given bit count, with every bit
 * initially clear.
 */
package unnamed;

import java.util.BitSet;

public final class NamedBitSet { public final BitSet bits; public final String name; public final long value; public NamedBitSet(final String name, final long value, int bitCount) { this.name = name; this.value = value; this.bits = new BitSet(bitCount); } }
