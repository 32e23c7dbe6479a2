/*
 * Read-only view of a Guava SortedSetMultimap: each get variant returns the delegate's value set
 * wrapped as an unmodifiable SortedSet, the removeAll and replaceValues variants here throw
 * UnsupportedOperationException, and valueComparator passes through. The constructor accepts any
 * Multimap, but the get paths, valueComparator and delegate() cast it to SortedSetMultimap, so
 * another kind fails with ClassCastException on first use.
 */
package unnamed;

import com.google.common.collect.Multimap;
import com.google.common.collect.SetMultimap;
import com.google.common.collect.SortedSetMultimap;

import j$.util.DesugarCollections;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedSet;

public final class UnmodifiableSortedSetMultimap
        extends UnmodifiableSetMultimap
        implements SortedSetMultimap {
    private static final long serialVersionUID = 0;

    @Override
    public final SortedSet get_3(Object key) {
        // The wrapper is a view, so later changes in the delegate show through while writes
        // through the returned set are refused.
        return DesugarCollections.unmodifiableSortedSet(((SortedSetMultimap) delegate).get_3(key));
    }

    @Override
    public final SortedSet removeAll(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final SortedSet replaceValues(Object key, Iterable values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Comparator valueComparator() {
        return ((SortedSetMultimap) delegate).valueComparator();
    }

    @Override
    public final Set removeAll_2(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Set replaceValues_2(Object key, Iterable values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final SetMultimap delegate() {
        return (SortedSetMultimap) delegate;
    }

    @Override
    public final SortedSet removeAll_3(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final SortedSet replaceValues_3(Object key, Iterable values) {
        throw new UnsupportedOperationException();
    }

    /**
     * get and get_2 both route through get_3, so each read path returns the same kind of wrapped
     * view.
     */
    @Override
    public final SortedSet get(Object key) {
        return get_3(key);
    }

    @Override
    public final Set get_2(Object key) {
        return get_3(key);
    }

    public UnmodifiableSortedSetMultimap(Multimap delegate) {
        super(delegate);
    }
}
