/*
 * Yields successive values of set, starting from the value given to the constructor and stepping
 * through the set's domain by one value per call. The Guava base class feeds each returned value
 * back into computeNext and stops at the first null. Returning null once the current value equals
 * end therefore ends the sequence right after end itself is produced. A null start gives an empty
 * sequence.
 */
package unnamed;

import com.google.common.collect.AbstractSequentialIterator;
import com.google.common.collect.Range;

// Steps through a contiguous set one value at a time until it reaches end:
// kind 0 moves upward, other kinds move downward.
public final class ContiguousSetSequence extends AbstractSequentialIterator {
    public final com.google.common.collect.e2 set;
    public final Comparable end;
    public final int kind;

    public ContiguousSetSequence(com.google.common.collect.e2 set, Comparable firstOrNull, int kind) {
        super(firstOrNull);
        this.kind = kind;
        this.set = set;
        // end is fixed before iteration: kind 1 stops at the set's first value, and every other
        // kind stops at its last.
        switch (kind) {
            case 1:
                this.end = set.first();
                break;
            default:
                this.end = set.last();
                break;
        }
    }

    @Override
    public final Object computeNext(Object object) {
        switch (kind) {
            case 0: {
                if (end != null) {
                    Range unusedRange = Range.c;
                    // The value equal to end has already been returned, so null here ends
                    // iteration instead of stepping past it.
                    if (((Comparable) object).compareTo(end) == 0) {
                        return null;
                    }
                }
                // Moves one step up, for example from 4 to 5 in an integer domain.
                return set.domain.next((Comparable) object);
            }
            default: {
                if (end != null) {
                    Range unusedRange = Range.c;
                    if (((Comparable) object).compareTo(end) == 0) {
                        return null;
                    }
                }
                // Moves one step down; kind 1 pairs this with end = first, so it walks down to the
                // set's first value.
                return set.domain.previous((Comparable) object);
            }
        }
    }
}
