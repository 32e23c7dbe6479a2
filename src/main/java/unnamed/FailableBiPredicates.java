/*
 * Static helpers that build two-argument failable predicates: and and or wrap both inputs in a
 * CombinedBiPredicate and differ only in the selector, 0 versus 1; negate wraps one input in a
 * DispatchingCallback with selector 28; the constant helpers return the library's shared TRUE and
 * FALSE.
 */
package unnamed;

import j$.util.Objects;

import org.apache.commons.lang3.function.FailableBiPredicate;

public abstract class FailableBiPredicates {
    public static FailableBiPredicate and(FailableBiPredicate failableBiPredicate, FailableBiPredicate failableBiPredicate2) {
        // Only the second predicate is null-checked here, so a null one throws
        // NullPointerException before anything is built.
        Objects.requireNonNull(failableBiPredicate2);
        return new CombinedBiPredicate(failableBiPredicate, failableBiPredicate2, 0);
    }

    public static FailableBiPredicate negate(FailableBiPredicate failableBiPredicate) {
        return new DispatchingCallback(failableBiPredicate, 28);
    }

    public static FailableBiPredicate or(FailableBiPredicate failableBiPredicate, FailableBiPredicate failableBiPredicate2) {
        Objects.requireNonNull(failableBiPredicate2);
        return new CombinedBiPredicate(failableBiPredicate, failableBiPredicate2, 1);
    }

    public static FailableBiPredicate falsePredicate() {
        return FailableBiPredicate.FALSE;
    }

    public static FailableBiPredicate truePredicate() {
        return FailableBiPredicate.TRUE;
    }
}
