/*
 * Packs several fixed predicates into one class, selected by kind. Kinds 0 and 6 always accept,
 * kinds 1 to 5 always reject, and any other kind accepts only null. and, or and negate pass this
 * predicate to PredicateHelpers in the same way for every kind.
 */
package unnamed;

import android.content.ClipData;
import android.content.ComponentName;
import android.net.Uri;

import androidx.core.util.Predicate;

import j$.util.Objects;

public final class SwitchablePredicate implements Predicate {

    public final int kind;

    public SwitchablePredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final Predicate and(Predicate other) {
        int i = this.kind;
        // The kind is read but makes no difference; the combining is done by PredicateHelpers.
        return PredicateHelpers.and(this, other);
    }

    @Override
    public final Predicate negate() {
        // Every branch does the same thing, so negation does not depend on kind.
        switch (this.kind) {
            case 0:
                return PredicateHelpers.negate(this);
            case 1:
                return PredicateHelpers.negate(this);
            case 2:
                return PredicateHelpers.negate(this);
            case 3:
                return PredicateHelpers.negate(this);
            case 4:
                return PredicateHelpers.negate(this);
            case 5:
                return PredicateHelpers.negate(this);
            case 6:
                return PredicateHelpers.negate(this);
            default:
                return PredicateHelpers.negate(this);
        }
    }

    @Override
    public final Predicate or(Predicate other) {
        int i = this.kind;
        return PredicateHelpers.or(this, other);
    }

    @Override
    public final boolean test(Object o) {
        // In kinds 0 and 2 to 5, a non-null argument of another type throws ClassCastException
        // before the constant result. For the default, kind 7 gives true for null and false for
        // any object.
        switch (this.kind) {
            case 0:
                ComponentName componentName = (ComponentName) o;
                return true;
            case 1:
                return false;
            case 2:
                String clickResultType = (String) o;
                return false;
            case 3:
                Uri foregroundUri = (Uri) o;
                return false;
            case 4:
                ComponentName componentName2 = (ComponentName) o;
                return false;
            case 5:
                ClipData clip = (ClipData) o;
                return false;
            case 6:
                return true;
            default:
                return Objects.isNull(o);
        }
    }
}
