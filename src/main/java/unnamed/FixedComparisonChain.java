/*
 * A Guava ComparisonChain whose outcome is already fixed: every compare overload ignores its
 * arguments and returns this chain, and result returns the value given at construction. Chaining
 * further comparisons onto it therefore never changes the answer, whatever the compared values
 * are.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;

import java.util.Comparator;

public final class FixedComparisonChain extends ComparisonChain
{
    public final int value;
    
    public FixedComparisonChain(final int value) {
        this.value = value;
    }
    
    /**
     * Returns the same instance rather than a new chain, so later comparisons in a fluent call are
     * skipped and the fixed value survives to result.
     */
    @Override
    public final ComparisonChain compare(final double left, final double right) {
        return this;
    }
    
    @Override
    public final ComparisonChain compare(final float left, final float right) {
        return this;
    }
    
    @Override
    public final ComparisonChain compare(final int left, final int right) {
        return this;
    }
    
    @Override
    public final ComparisonChain compare(final long left, final long right) {
        return this;
    }
    
    @Override
    public final ComparisonChain compare(final Comparable left, final Comparable right) {
        return this;
    }
    
    @Override
    public final ComparisonChain compare(final Object left, final Object right, final Comparator comparator) {
        return this;
    }
    
    @Override
    public final ComparisonChain compareFalseFirst(final boolean left, final boolean right) {
        return this;
    }
    
    @Override
    public final ComparisonChain compareTrueFirst(final boolean left, final boolean right) {
        return this;
    }
    
    /**
     * The sign of value is what callers read as the ordering, for example a negative value for
     * less than.
     */
    @Override
    public final int result() {
        return this.value;
    }
}
