/*
 * Tests a value against a fixed Comparable bound, where an integer kind picks the comparison: 0
 * means at least the bound, 1 above it, 2 below it, and any other value at most it. The and,
 * negate and or methods ignore kind and hand off to the shared default Predicate composition, so a
 * combined predicate still calls back into test for this part.
 */
package unnamed;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

import org.apache.commons.lang3.compare.ComparableUtils;

public final class ComparablePredicate implements Predicate {
    /**
     * The value each tested object is measured against; test hands the tested object to
     * ComparableUtils and compares it with this bound.
     */
    public final Comparable bound;
    public final int kind;

    @Override // java.util.function.Predicate
    public final Predicate and(Predicate predicate) {
        switch (this.kind) {
            case 0:
                return Predicate$_CC.$default$and(this, predicate);
            case 1:
                return Predicate$_CC.$default$and(this, predicate);
            case 2:
                return Predicate$_CC.$default$and(this, predicate);
            default:
                return Predicate$_CC.$default$and(this, predicate);
        }
    }

    @Override // java.util.function.Predicate
    public final Predicate negate() {
        switch (this.kind) {
            case 0:
                return Predicate$_CC.$default$negate(this);
            case 1:
                return Predicate$_CC.$default$negate(this);
            case 2:
                return Predicate$_CC.$default$negate(this);
            default:
                return Predicate$_CC.$default$negate(this);
        }
    }

    @Override // java.util.function.Predicate
    public final Predicate or(Predicate predicate) {
        switch (this.kind) {
            case 0:
                return Predicate$_CC.$default$or(this, predicate);
            case 1:
                return Predicate$_CC.$default$or(this, predicate);
            case 2:
                return Predicate$_CC.$default$or(this, predicate);
            default:
                return Predicate$_CC.$default$or(this, predicate);
        }
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return ComparableUtils.is((Comparable) obj).greaterThanOrEqualTo(this.bound);
            case 1:
                return ComparableUtils.is((Comparable) obj).greaterThan(this.bound);
            case 2:
                return ComparableUtils.is((Comparable) obj).lessThan(this.bound);
            default:
                return ComparableUtils.is((Comparable) obj).lessThanOrEqualTo(this.bound);
        }
    }

    public ComparablePredicate(Comparable comparable, int kind) {
        this.kind = kind;
        this.bound = comparable;
    }
}
