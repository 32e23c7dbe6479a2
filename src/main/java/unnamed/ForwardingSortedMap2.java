/*
 * Sorted-map view that forwards sorted queries to a SortedMap delegate held by ForwardingMap2,
 * with every derived view tied to the same MapBasedMultimap. headMap, subMap and tailMap wrap the
 * delegate's range views in new instances of this class. keySet returns a SortedSetView that is
 * built on first use and cached.
 */
package unnamed;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public class ForwardingSortedMap2 extends ForwardingMap2 implements SortedMap {
    public final MapBasedMultimap owner;
    /**
     * Null until getKeySet first runs.
     */
    public SortedSet keySetCache;

    public ForwardingSortedMap2(MapBasedMultimap multimap, SortedMap sortedMap) {
        super(multimap, sortedMap);
        this.owner = multimap;
    }

    @Override
    public Set newKeySetView() {
        // Sends the base class's key-set factory to the sorted variant, so it also yields a
        // SortedSet.
        return newSortedKeySetView();
    }

    @Override // java.util.SortedMap
    public final Comparator comparator() {
        return getSortedDelegate().comparator();
    }

    public SortedSet newSortedKeySetView() {
        return new SortedSetView(this.owner, getSortedDelegate());
    }

    @Override // java.util.SortedMap
    public final Object firstKey() {
        return getSortedDelegate().firstKey();
    }

    public SortedSet getKeySet() {
        // Built on the first call and reused by later ones.
        SortedSet view = this.keySetCache;
        if (view == null) {
            SortedSet newKeySetView = newSortedKeySetView();
            view = newKeySetView;
            this.keySetCache = newKeySetView;
        }
        return view;
    }

    public SortedMap getSortedDelegate() {
        // The constructor hands a SortedMap to super, and this cast relies on that.
        return (SortedMap) delegate;
    }

    @Override // java.util.SortedMap
    public SortedMap headMap(Object key) {
        // Range views stay backed by the delegate's range and keep the same owner.
        return new ForwardingSortedMap2(this.owner, getSortedDelegate().headMap(key));
    }

    @Override // java.util.SortedMap
    public Set keySet() {
        return getKeySet();
    }

    @Override // java.util.SortedMap
    public final Object lastKey() {
        return getSortedDelegate().lastKey();
    }

    @Override // java.util.SortedMap
    public SortedMap subMap(Object fromKey, Object toKey) {
        return new ForwardingSortedMap2(this.owner, getSortedDelegate().subMap(fromKey, toKey));
    }

    @Override // java.util.SortedMap
    public SortedMap tailMap(Object fromKey) {
        return new ForwardingSortedMap2(this.owner, getSortedDelegate().tailMap(fromKey));
    }
}
