/*
 * A predicate whose behaviour is fixed by a mode chosen at construction. The two-predicate
 * constructor takes the mode from its caller, and the class constructor always sets mode 2. The
 * second field holds a Predicate or a Class depending on the mode, and the casts in test rely on
 * that pairing. The default branches handle every mode other than 0 and 1.
 */
package unnamed;

import androidx.core.util.Predicate;

// Mode 0 ORs two predicates, mode 1 ANDs them, mode 2 checks the type before testing.
public final class CombinedPredicate implements Predicate {
    public final int mode;
    public final Predicate first;
    public final Object second;

    public CombinedPredicate(Predicate predicate, Predicate predicate2, int i) {
        this.mode = i;
        this.first = predicate;
        this.second = predicate2;
    }

    public CombinedPredicate(Class cls, Predicate predicate) {
        this.mode = 2;
        this.second = cls;
        this.first = predicate;
    }

    @Override // androidx.core.util.Predicate
    public final Predicate and(Predicate predicate) {
        // All three branches delegate the same way to PredicateDefaults, so and, or and negate
        // build composites around this object whatever the mode.
        switch (this.mode) {
            case 0:
                return PredicateDefaults.and(this, predicate);
            case 1:
                return PredicateDefaults.and(this, predicate);
            default:
                return PredicateDefaults.and(this, predicate);
        }
    }

    @Override // androidx.core.util.Predicate
    public final Predicate negate() {
        // As in and, the mode does not change the result.
        switch (this.mode) {
            case 0:
                return PredicateDefaults.negate(this);
            case 1:
                return PredicateDefaults.negate(this);
            default:
                return PredicateDefaults.negate(this);
        }
    }

    @Override // androidx.core.util.Predicate
    public final Predicate or(Predicate predicate) {
        switch (this.mode) {
            case 0:
                return PredicateDefaults.or(this, predicate);
            case 1:
                return PredicateDefaults.or(this, predicate);
            default:
                return PredicateDefaults.or(this, predicate);
        }
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 0:
                // This short-circuits: when first accepts, true is returned without calling
                // second.
                return this.first.test(obj) || ((Predicate) this.second).test(obj);
            case 1:
                // This also short-circuits: when first returns false, false is returned without
                // calling second.
                return this.first.test(obj) && ((Predicate) this.second).test(obj);
            default:
                Class cls = (Class) this.second;
                // Objects of another type, and null (for which isInstance is false), return false
                // without calling first, so first only ever sees values of the given class.
                if (cls.isInstance(obj)) {
                    Object cast = cls.cast(obj);
                    if (this.first.test(cast)) {
                        return true;
                    }
                }
                return false;
        }
    }
}
