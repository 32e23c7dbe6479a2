/*
 * Represents an Optional with no value as one shared instance: every query reports emptiness, get
 * throws IllegalStateException, and each or overload returns its fallback after rejecting null
 * with NullPointerException.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

import java.util.Collections;
import java.util.Set;

public final class Absent extends Optional<Object> {
    public static final Absent INSTANCE = new Absent();
    private static final long serialVersionUID = 0;

    public final Set asSet() {
        return Collections.emptySet();
    }

    /**
     * Identity comparison is enough because readResolve folds every deserialized copy back into
     * INSTANCE.
     */
    public final boolean equals(Object obj) {
        return obj == this;
    }

    public final Object get() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }

    public final int hashCode() {
        return 2040732332;
    }

    public final boolean isPresent() {
        return false;
    }

    public final Optional or(Optional optional) {
        return Preconditions.checkNotNull(optional);
    }

    public final Object orNull() {
        return null;
    }

    public final String toString() {
        return "Optional.absent()";
    }

    public final Object or(Object obj) {
        return Preconditions.checkNotNull(obj, "use Optional.orNull() instead of Optional.or(null)");
    }

    public final Object or(Supplier supplier) {
        return Preconditions.checkNotNull(supplier.get(), "use Optional.orNull() instead of a Supplier that returns null");
    }

    /**
     * The function is checked for null but never applied, since there is no value to map.
     */
    public final Optional transform(Function function) {
        Preconditions.checkNotNull(function);
        return Optional.absent();
    }

    /**
     * Replaces any deserialized object with INSTANCE so only one Absent exists per class loader.
     */
    private Object readResolve() {
        return INSTANCE;
    }
}
