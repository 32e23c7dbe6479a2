/*
 * Exposes a delegate Multiset as a collection of its distinct elements: size counts entries rather
 * than occurrences, and the other queries and clear forward straight to the delegate. Subclasses
 * supply delegate().
 */
package unnamed;

import com.google.common.collect.Multiset;

import java.util.Collection;

import javax.annotation.CheckForNull;

public abstract class ForwardingMultisetBase extends ForwardingCollectionBase {

    public abstract Multiset delegate();

    @Override // java.util.Collection
    public void clear() {
        delegate().clear();
    }

    @Override // java.util.Collection
    public boolean contains(@CheckForNull Object obj) {
        return delegate().contains(obj);
    }

    @Override // java.util.Collection
    public boolean containsAll(Collection<?> collection) {
        return delegate().containsAll(collection);
    }

    @Override // java.util.Collection
    public boolean isEmpty() {
        return delegate().isEmpty();
    }

    @Override // java.util.Collection
    public boolean remove(@CheckForNull Object obj) {
        // Removing with a count of Integer.MAX_VALUE drops every occurrence; the delegate returns
        // the prior count, so true means obj was present.
        return delegate().remove(obj, Integer.MAX_VALUE) > 0;
    }

    @Override // java.util.Collection
    public int size() {
        return delegate().entrySet().size();
    }
}
