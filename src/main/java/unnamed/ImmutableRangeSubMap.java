/*
 * Immutable range map limited to one range: it keeps that range and a delegate map, and answers
 * sub-map queries by clipping them to the range and asking the delegate.
 */
package unnamed;

import com.google.common.annotations.J2ktIncompatible;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.Range;

public final class ImmutableRangeSubMap extends ImmutableRangeMap {
    public final Range range;
    public final ImmutableRangeMap delegate;

    public ImmutableRangeSubMap(RangeMapValuesList ranges, ImmutableList values, Range range, ImmutableRangeMap delegate) {
        super(ranges, values);
        this.range = range;
        this.delegate = delegate;
    }

    @Override
    public final ImmutableRangeMap subRangeMap(Range query) {
        return !query.isConnected(this.range) ? ImmutableRangeMap.of() : this.delegate.subRangeMap(query.intersection(this.range));
    }

    @Override
    @J2ktIncompatible
    public Object writeReplace() {
        return super.writeReplace();
    }
}
