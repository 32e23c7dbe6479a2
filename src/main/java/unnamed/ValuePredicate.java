/*
 * Matches objects by a string key taken through keyFunction, with the constructor's argument order
 * picking the rule. With expected first, the object is cast to Enum and its key compared ignoring
 * case; with the function first, a null object fails and the key must equal expected exactly.
 */
package unnamed;

import j$.util.Objects;
import j$.util.function.Predicate$_CC;

import java.util.function.Function;
import java.util.function.Predicate;

public final class ValuePredicate implements Predicate {
    public final String expected;
    public final Function keyFunction;
    public final int mode;

    public ValuePredicate(String expected, Function keyFunction) {
        this.mode = 0;
        this.expected = expected;
        this.keyFunction = keyFunction;
    }

    public final boolean test(Object obj) {
        switch (this.mode) {
            case 0:
                Enum value = (Enum) obj;
                return this.expected.equalsIgnoreCase((String) this.keyFunction.apply(value));
            default:
                // A null object is rejected before keyFunction sees it.
                if (obj == null) {
                    return false;
                }
                Object key = this.keyFunction.apply(obj);
                String str = this.expected;
                // A null expected value throws NullPointerException here rather than matching a
                // null key.
                Objects.requireNonNull(str);
                if (Objects.equals(key, str)) {
                    return true;
                }
                return false;
        }
    }

    public ValuePredicate(Function keyFunction, String expected) {
        this.mode = 1;
        this.expected = expected;
        this.keyFunction = keyFunction;
    }

    /**
     * All three combinators go to the desugared Predicate defaults; mode does not change them.
     */
    public final Predicate negate() {
        switch (this.mode) {
            case 0:
                return Predicate$_CC.$default$negate(this);
            default:
                return Predicate$_CC.$default$negate(this);
        }
    }

    public final Predicate and(Predicate predicate) {
        int mode = this.mode;
        return Predicate$_CC.$default$and(this, predicate);
    }

    public final Predicate or(Predicate predicate) {
        int mode = this.mode;
        return Predicate$_CC.$default$or(this, predicate);
    }
}
