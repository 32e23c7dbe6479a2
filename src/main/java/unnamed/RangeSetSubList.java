/*
 * Presents a run of size consecutive ranges as an immutable list, starting at position offset in
 * ImmutableRangeSet.a(rangeSet) and clipping the ends to range. isPartialView returns true, and
 * serialization goes through the inherited writeReplace.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.Range;

public final class RangeSetSubList extends ImmutableList {
    public final int offset;
    public final Range range;
    public final ImmutableRangeSet rangeSet;
    public final int size;

    public RangeSetSubList(ImmutableRangeSet rangeSet, int size, int offset, Range range) {
        this.rangeSet = rangeSet;
        this.size = size;
        this.offset = offset;
        this.range = range;
    }

    @Override // com.google.common.collect.ImmutableCollection
    public final boolean isPartialView() {
        return true;
    }

    @Override // com.google.common.collect.ImmutableList, java.util.List
    public final Object get(int i) {
        // The index is checked against size, not against the underlying list. For example, with
        // offset 3 and size 4, indexes 0 to 3 read underlying positions 3 to 6.
        Preconditions.checkElementIndex(i, this.size);
        int i2 = this.offset + i;
        // Only the first and last ranges can extend past the restricting range
        if (i != 0 && i != this.size - 1) {
            return (Range) ImmutableRangeSet.a(this.rangeSet).get(i2);
        }
        // With size 1, index 0 is both the first and the last element and is clipped once. Guava's
        // intersection throws if the two ranges are not connected.
        return ((Range) ImmutableRangeSet.a(this.rangeSet).get(i2)).intersection(this.range);
    }

    @Override // java.util.Collection
    public final int size() {
        return this.size;
    }

    @Override
    @GwtIncompatible
    @J2ktIncompatible
    public Object writeReplace() {
        return super.writeReplace();
    }
}
