/*
 * Implements Guava's DiscreteDomain over Long values. Stepping past either end of the long range
 * yields null, offsetting past the maximum throws, and distances saturate instead of wrapping. The
 * class is serializable, and readResolve maps any deserialized copy back to INSTANCE.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.DiscreteDomain;

import java.io.Serializable;

public final class LongDiscreteDomain extends DiscreteDomain implements Serializable {
    public static final LongDiscreteDomain INSTANCE = new LongDiscreteDomain(true);
    private static final long serialVersionUID = 0;

    public LongDiscreteDomain(boolean supportsFastOffset) {
        super(supportsFastOffset);
    }

    private Object readResolve() {
        return INSTANCE;
    }

    // Offsets a value by a non-negative distance.
    @Override // com.google.common.collect.DiscreteDomain
    public Comparable a(Comparable comparable, long distance) {
        long longValue = ((Long) comparable).longValue();
        ArgumentChecks.checkNonNegative(distance);
        long result = longValue + distance;
        // A negative sum from a non-negative start can only come from wrapping. For example,
        // Long.MAX_VALUE + 1 gives Long.MIN_VALUE, and checkArgument then throws with "overflow".
        // A negative start such as -5 + 3 = -2 passes.
        if (result < 0) {
            Preconditions.checkArgument(((Long) comparable).longValue() < 0, "overflow");
        }
        return Long.valueOf(result);
    }

    // Saturates at Long.MAX_VALUE / Long.MIN_VALUE when the difference overflows.
    @Override // com.google.common.collect.DiscreteDomain
    public long distance(Comparable start, Comparable end) {
        long startValue = ((Long) start).longValue();
        long endValue = ((Long) end).longValue();
        long difference = endValue - startValue;
        // For start Long.MIN_VALUE and end Long.MAX_VALUE, the difference wraps to -1 even though
        // end is larger, so Long.MAX_VALUE is returned. With the arguments swapped, the difference
        // wraps to 1 and Long.MIN_VALUE is returned.
        if (endValue <= startValue || difference >= 0) {
            return (endValue >= startValue || difference <= 0) ? difference : Long.MIN_VALUE;
        }
        return 9223372036854775807L;
    }

    @Override // com.google.common.collect.DiscreteDomain
    public Comparable next(Comparable comparable) {
        long longValue = ((Long) comparable).longValue();
        // null signals that there is no successor at the top of the range, rather than wrapping
        // around to Long.MIN_VALUE.
        if (longValue == Long.MAX_VALUE) {
            return null;
        }
        return Long.valueOf(longValue + 1);
    }

    @Override // com.google.common.collect.DiscreteDomain
    public Comparable previous(Comparable comparable) {
        long longValue = ((Long) comparable).longValue();
        if (longValue == Long.MIN_VALUE) {
            return null;
        }
        return Long.valueOf(longValue - 1);
    }

    @Override // com.google.common.collect.DiscreteDomain
    public Comparable minValue() {
        return Long.MIN_VALUE;
    }

    @Override // com.google.common.collect.DiscreteDomain
    public Comparable maxValue() {
        return Long.MAX_VALUE;
    }

    public String toString() {
        return "DiscreteDomain.longs()";
    }
}
