/*
 * Static helpers that build long-valued failable predicates: and and or wrap both inputs in a
 * CombinedLongPredicate and differ only in the selector, 0 versus 1; negate wraps one input in a
 * ResultAdapter with selector 1; the constant helpers return the library's shared TRUE and FALSE.
 */
package unnamed;

import j$.util.Objects;

import org.apache.commons.lang3.function.FailableLongPredicate;

public abstract class FailableLongPredicates {
    public static FailableLongPredicate and(FailableLongPredicate failableLongPredicate, FailableLongPredicate failableLongPredicate2) {
        // Only the second predicate is null-checked, so a null one fails before construction.
        Objects.requireNonNull(failableLongPredicate2);
        return new CombinedLongPredicate(failableLongPredicate, failableLongPredicate2, 0);
    }

    public static FailableLongPredicate negate(FailableLongPredicate failableLongPredicate) {
        return new ResultAdapter(failableLongPredicate, 1);
    }

    public static FailableLongPredicate or(FailableLongPredicate failableLongPredicate, FailableLongPredicate failableLongPredicate2) {
        Objects.requireNonNull(failableLongPredicate2);
        return new CombinedLongPredicate(failableLongPredicate, failableLongPredicate2, 1);
    }

    public static FailableLongPredicate falsePredicate() {
        return FailableLongPredicate.FALSE;
    }

    public static FailableLongPredicate truePredicate() {
        return FailableLongPredicate.TRUE;
    }
}
