/*
 * Static factories for FailableDoublePredicate: constants for always true and always false, and
 * wrappers that combine two predicates or negate one.
 */
package unnamed;

import j$.util.Objects;

import org.apache.commons.lang3.function.FailableDoublePredicate;

public abstract class FailablePredicates {
    public static FailableDoublePredicate and(final FailableDoublePredicate a, final FailableDoublePredicate b) {
        // Only b is checked for null up front, and a is passed on unchecked.
        Objects.requireNonNull(b);
        // Kind 1 selects and here, while or below uses kind 0 of the same combiner.
        return new PredicateCombiner(a, b, 1);
    }

    public static FailableDoublePredicate alwaysFalse() {
        return FailableDoublePredicate.FALSE;
    }

    public static FailableDoublePredicate alwaysTrue() {
        return FailableDoublePredicate.TRUE;
    }

    public static FailableDoublePredicate negate(final FailableDoublePredicate predicate) {
        return new DispatchingCallback(predicate, 29);
    }

    public static FailableDoublePredicate or(final FailableDoublePredicate a, final FailableDoublePredicate b) {
        Objects.requireNonNull(b);
        return new PredicateCombiner(a, b, 0);
    }
}
