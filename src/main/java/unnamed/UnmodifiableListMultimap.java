/*
 * Wraps a multimap as a ListMultimap. get returns the delegate's list for a key wrapped so it
 * rejects changes, and removeAll and replaceValues, in both their Collection and List forms, throw
 * UnsupportedOperationException.
 */
package unnamed;

import com.google.common.collect.ListMultimap;
import com.google.common.collect.Multimap;

import j$.util.DesugarCollections;

import java.util.Collection;
import java.util.List;

public final class UnmodifiableListMultimap extends ForwardingMultimap implements ListMultimap {
    private static final long serialVersionUID = 0L;

    public UnmodifiableListMultimap(Multimap multimap) {
        super(multimap);
    }

    @Override
    public final Multimap delegate() {
        // The cast to ListMultimap throws ClassCastException when the wrapped multimap is not one.
        return (ListMultimap) this.delegate;
    }

    @Override
    public final Collection get(Object key) {
        // Routes the Collection form through get_2, so both forms return the same unmodifiable
        // wrapper.
        return get_2(key);
    }

    @Override
    public final Collection removeAll(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Collection replaceValues(Object key, Iterable values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final List get_2(Object key) {
        return DesugarCollections.unmodifiableList(((ListMultimap) this.delegate).get_2(key));
    }

    @Override
    public final List removeAll_2(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final List replaceValues_2(Object key, Iterable values) {
        throw new UnsupportedOperationException();
    }
}
