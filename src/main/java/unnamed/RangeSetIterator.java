/*
 * Flattens the ranges of owner's range set into one sequence of values. current iterates the
 * values of one range. When it runs dry, computeNext takes the next range, turns it into a
 * ContiguousSet over owner.domain and iterates that set ascending for kind 0 or descending
 * otherwise. It calls endOfData once the ranges are used up. For ranges [1..2] and [5..6], kind 0
 * yields 1,2,5,6, kind 1 yields 6,5,2,1 and kind 2 yields 2,1,6,5.
 */
package unnamed;

import com.google.common.collect.AbstractIterator;
import com.google.common.collect.ContiguousSet;
import com.google.common.collect.Range;
import com.google.common.collect.UnmodifiableIterator;

// Walks the values of every range of a range set in turn. Kind 0 goes upward through the ranges in order,
// kind 1 goes downward through the ranges in reverse order, other kinds go downward within ranges taken in order.
public final class RangeSetIterator extends AbstractIterator {
    public final DiscreteRangeSetView owner;
    public UnmodifiableIterator current;
    public final UnmodifiableIterator rangeIterator;
    public final int kind;

    public RangeSetIterator(DiscreteRangeSetView owner, int kind) {
        this.kind = kind;
        this.owner = owner;
        switch (kind) {
            case 1:
                this.rangeIterator = owner.rangeSet.ranges.reverse().iterator();
                // Starting empty makes the first computeNext load the first range.
                this.current = EmptyIterator2.INSTANCE;
                break;
            default:
                this.rangeIterator = owner.rangeSet.ranges.iterator();
                this.current = EmptyIterator2.INSTANCE;
                break;
        }
    }

    @Override
    public final Object computeNext() {
        switch (kind) {
            case 0: {
                while (true) {
                    // Acts as an if: returns the next remaining value of the current range.
                    while (current.hasNext()) {
                        return (Comparable) current.next();
                    }
                    if (rangeIterator.hasNext()) {
                        // An empty range gives an empty set, so the loop moves on to the next
                        // range.
                        current = ContiguousSet.create((Range) rangeIterator.next(), owner.domain).iterator();
                    } else {
                        return (Comparable) endOfData();
                    }
                }
            }
            default: {
                while (true) {
                    while (current.hasNext()) {
                        return (Comparable) current.next();
                    }
                    if (rangeIterator.hasNext()) {
                        current = ContiguousSet.create((Range) rangeIterator.next(), owner.domain).descendingIterator();
                    } else {
                        return (Comparable) endOfData();
                    }
                }
            }
        }
    }
}
