/*
 * Serialization proxy for an ImmutableMultiset; on deserialization it resolves to the multiset's
 * entry set rather than to itself.
 */
package unnamed;

import com.google.common.collect.ImmutableMultiset;

import java.io.Serializable;

public final class SerializedMultiset implements Serializable {
    public final ImmutableMultiset<?> multiset;

    public SerializedMultiset(ImmutableMultiset<?> immutableMultiset) {
        this.multiset = immutableMultiset;
    }

    /**
     * The object handed back after deserialization is the entry set of the stored multiset, not
     * the multiset.
     */
    public Object readResolve() {
        return this.multiset.entrySet();
    }
}
