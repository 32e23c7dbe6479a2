/*
 * A read-only NavigableMap view over a delegate map: queries forward to the delegate, while the
 * poll methods throw. Inherited SortedMap methods go through delegate(), which wraps the delegate
 * in an unmodifiable sorted map. Entries pass through Maps.b, key sets through
 * Sets.unmodifiableNavigableSet, and range views through Maps.unmodifiableNavigableMap. The
 * descending view is built once and linked back to this map.
 */
package unnamed;

import com.google.common.collect.ForwardingSortedMap;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import j$.util.DesugarCollections;

import java.io.Serializable;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedMap;

/**
 * An unmodifiable {@code NavigableMap} which forwards all its method calls to another navigable
 * map. Operations that modify the map are not supported.
 *
 */
public final class UnmodifiableNavigableMap<K, V> extends ForwardingSortedMap<K, V>
        implements NavigableMap<K, V>, Serializable {
    /**
     * Typed as ? extends V, so values are only read out as V; this class never writes through the
     * field.
     */
    public final NavigableMap<K, ? extends V> delegate;

    /**
     * Transient cache of the descending view; after deserialization it is null and descendingMap()
     * rebuilds it.
     */
    public transient UnmodifiableNavigableMap<K, V> descendingMap;

    public UnmodifiableNavigableMap(NavigableMap<K, ? extends V> delegate) {
        this.delegate = delegate;
    }

    /**
     * Used by descendingMap() to link the new view back to its creator, so calling descendingMap()
     * on it returns the original instance instead of allocating another.
     */
    public UnmodifiableNavigableMap(
            NavigableMap<K, ? extends V> delegate, UnmodifiableNavigableMap<K, V> descendingMap) {
        this.delegate = delegate;
        this.descendingMap = descendingMap;
    }

    @Override
    public SortedMap<K, V> delegate() {
        // A new unmodifiable wrapper is made on each call; inherited mutators such as put and
        // remove reach it and throw UnsupportedOperationException.
        return DesugarCollections.unmodifiableSortedMap(delegate);
    }

    @Override
    public Entry<K, V> lowerEntry(K key) {
        return Maps.b(delegate.lowerEntry(key));
    }

    @Override
    public K lowerKey(K key) {
        return delegate.lowerKey(key);
    }

    @Override
    public Entry<K, V> floorEntry(K key) {
        return Maps.b(delegate.floorEntry(key));
    }

    @Override
    public K floorKey(K key) {
        return delegate.floorKey(key);
    }

    @Override
    public Entry<K, V> ceilingEntry(K key) {
        return Maps.b(delegate.ceilingEntry(key));
    }

    @Override
    public K ceilingKey(K key) {
        return delegate.ceilingKey(key);
    }

    @Override
    public Entry<K, V> higherEntry(K key) {
        return Maps.b(delegate.higherEntry(key));
    }

    @Override
    public K higherKey(K key) {
        return delegate.higherKey(key);
    }

    @Override
    public Entry<K, V> firstEntry() {
        return Maps.b(delegate.firstEntry());
    }

    @Override
    public Entry<K, V> lastEntry() {
        return Maps.b(delegate.lastEntry());
    }

    @Override
    public final Entry<K, V> pollFirstEntry() {
        // Polling would remove an entry, so both poll methods always throw.
        throw new UnsupportedOperationException();
    }

    @Override
    public final Entry<K, V> pollLastEntry() {
        throw new UnsupportedOperationException();
    }

    @Override
    public NavigableMap<K, V> descendingMap() {
        // Built on the first call and reused afterwards; the descending view's own descendingMap()
        // returns this instance.
        UnmodifiableNavigableMap<K, V> result = descendingMap;
        return (result == null)
                ? descendingMap = new UnmodifiableNavigableMap<K, V>(delegate.descendingMap(), this)
                : result;
    }

    @Override
    public Set<K> keySet() {
        // Returning the navigable key set keeps iteration in the map's order and keeps the set
        // read-only.
        return navigableKeySet();
    }

    @Override
    public NavigableSet<K> navigableKeySet() {
        return Sets.unmodifiableNavigableSet(delegate.navigableKeySet());
    }

    @Override
    public NavigableSet<K> descendingKeySet() {
        return Sets.unmodifiableNavigableSet(delegate.descendingKeySet());
    }

    @Override
    public SortedMap<K, V> subMap(K fromKey, K toKey) {
        // The one-argument range methods use half-open bounds, from inclusive and to exclusive:
        // with keys 1, 2, 3, subMap(1, 3) and headMap(3) hold 1 and 2, and tailMap(2) holds 2 and
        // 3.
        return subMap(fromKey, true, toKey, false);
    }

    @Override
    public SortedMap<K, V> headMap(K toKey) {
        return headMap(toKey, false);
    }

    @Override
    public SortedMap<K, V> tailMap(K fromKey) {
        return tailMap(fromKey, true);
    }

    @Override
    public NavigableMap<K, V> subMap(
            K fromKey, boolean fromInclusive, K toKey, boolean toInclusive) {
        // Range views are wrapped again, so a sub-map is as read-only as this map.
        return Maps.unmodifiableNavigableMap(
                delegate.subMap(fromKey, fromInclusive, toKey, toInclusive));
    }

    @Override
    public NavigableMap<K, V> headMap(K toKey, boolean inclusive) {
        return Maps.unmodifiableNavigableMap(delegate.headMap(toKey, inclusive));
    }

    @Override
    public NavigableMap<K, V> tailMap(K fromKey, boolean inclusive) {
        return Maps.unmodifiableNavigableMap(delegate.tailMap(fromKey, inclusive));
    }
}
