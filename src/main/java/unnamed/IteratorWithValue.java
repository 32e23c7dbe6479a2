/*
 * Pairs an iterator with a value. A null for either throws NullPointerException, and the value is
 * checked first.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Iterator;

public final class IteratorWithValue {
    public final Object value;
    public final Iterator iterator;

    public IteratorWithValue(Iterator iterator, Object value) {
        this.value = Preconditions.checkNotNull(value);
        this.iterator = Preconditions.checkNotNull(iterator);
    }
}
