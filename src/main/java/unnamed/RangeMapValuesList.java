/*
 * Read-only list window over ranges of an ImmutableRangeMap. It exposes size entries starting at
 * offset in the list that ImmutableRangeMap.a returns, and trims the first and last entries to the
 * query range so the view covers only that range.
 */
package unnamed;

import com.google.common.annotations.J2ktIncompatible;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.Range;

public final class RangeMapValuesList extends ImmutableList {
    public final ImmutableRangeMap rangeMap;
    public final int size;
    public final int offset;
    public final Range range;

    public RangeMapValuesList(ImmutableRangeMap immutableRangeMap, int i, int i2, Range range) {
        this.rangeMap = immutableRangeMap;
        this.size = i;
        this.offset = i2;
        this.range = range;
    }

    @Override // java.util.List
    public final Object get(int i) {
        int i2 = this.size;
        // With size 3 and offset 2, get(0) and get(2) return elements 2 and 4 intersected with the
        // range, while get(1) returns element 3 as is. With size 1, the single element is trimmed.
        // An index outside 0 to size-1 throws IndexOutOfBoundsException.
        Preconditions.checkElementIndex(i, i2);
        int i3 = this.offset;
        ImmutableRangeMap immutableRangeMap = this.rangeMap;
        // The first and last ranges are clipped to the requested range
        if (i == 0 || i == i2 - 1) {
            Object obj = ImmutableRangeMap.a(immutableRangeMap).get(i + i3);
            Range range = this.range;
            return ((Range) obj).intersection(range);
        }
        return (Range) ImmutableRangeMap.a(immutableRangeMap).get(i + i3);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override // java.util.Collection
    public final int size() {
        return this.size;
    }

    @Override
    @J2ktIncompatible
    public Object writeReplace() {
        return super.writeReplace();
    }
}
