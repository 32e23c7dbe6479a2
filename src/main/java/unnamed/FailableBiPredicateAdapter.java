/*
 * Adapts either of two Commons Lang failable bi-predicate types to a
 * java.util.function.BiPredicate, with kind deciding how the delegate is cast and tested. The and,
 * or and negate methods use the interface defaults, which call back into test, so the kind
 * dispatch also applies to combined predicates.
 */
package unnamed;

import java.util.function.BiPredicate;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBiPredicate;

public final class FailableBiPredicateAdapter implements BiPredicate {
    public final int kind;
    public final Object delegate;

    public FailableBiPredicateAdapter(final Object delegate, final int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public BiPredicate and(final BiPredicate other) {
        int kind = this.kind;
        return BiPredicate.super.and(other);
    }

    @Override
    public BiPredicate negate() {
        switch(this.kind) {
            case 0:
                return BiPredicate.super.negate();
            default:
                return BiPredicate.super.negate();
        }
    }

    @Override
    public BiPredicate or(final BiPredicate other) {
        int kind = this.kind;
        return BiPredicate.super.or(other);
    }

    @Override
    public boolean test(Object param1, Object param2) {
        int kind = this.kind;
        // Kind 0 expects a function.FailableBiPredicate, and any other kind expects the legacy
        // Functions.FailableBiPredicate. A delegate of the wrong type fails here with
        // ClassCastException, not at construction.
        switch(kind) {
            case 0:
                return Failable.test((FailableBiPredicate)this.delegate, param1, param2);
            default:
                return Functions.test((Functions.FailableBiPredicate)this.delegate, param1, param2);
        }
    }
}
