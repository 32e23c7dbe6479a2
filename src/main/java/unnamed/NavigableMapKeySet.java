/*
 * Presents the keys of a MapBasedMultimap's NavigableMap as a NavigableSet. Navigation methods
 * return the map's matching key. Each descending or range view wraps the matching map view in a
 * new key set with the same owner, so views stay backed by the original map.
 */
package unnamed;

import com.google.common.collect.Iterators;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedMap;
import java.util.SortedSet;

public final class NavigableMapKeySet extends SortedSetView implements NavigableSet
{
    public final MapBasedMultimap owner;

    public NavigableMapKeySet(MapBasedMultimap mapbasedmultimap, NavigableMap navigablemap)
    {
        super(mapbasedmultimap, navigablemap);
        owner = mapbasedmultimap;
    }

    public final NavigableMap backingMap()
    {
        // The inherited map is the NavigableMap given to the constructor, so this cast holds.
        return (NavigableMap)(SortedMap)map;
    }

    public final Object ceiling(Object obj)
    {
        return backingMap().ceilingKey(obj);
    }

    public final Iterator descendingIterator()
    {
        // Iterating the descending view front to back gives the keys from highest to lowest.
        return ((MapKeySetView)descendingSet()).iterator();
    }

    public final NavigableSet descendingSet()
    {
        NavigableMap navigablemap = backingMap().descendingMap();
        return new NavigableMapKeySet(owner, navigablemap);
    }

    public final Object floor(Object obj)
    {
        return backingMap().floorKey(obj);
    }

    public final SortedSet headSet(Object obj)
    {
        // As SortedSet requires, the head excludes obj itself.
        return headSet(obj, false);
    }

    public final Object higher(Object obj)
    {
        return backingMap().higherKey(obj);
    }

    public final Object lower(Object obj)
    {
        return backingMap().lowerKey(obj);
    }

    public final Object pollFirst()
    {
        // Hands the ascending iterator to Iterators.c; pollLast does the same with the descending
        // one.
        return Iterators.c(iterator());
    }

    public final Object pollLast()
    {
        return Iterators.c(descendingIterator());
    }

    public final SortedSet subSet(Object obj, Object obj1)
    {
        // Half-open range as SortedSet requires: obj is included and obj1 excluded, so keys 1 to 5
        // with (2, 4) give 2 and 3.
        return subSet(obj, true, obj1, false);
    }

    public final SortedSet tailSet(Object obj)
    {
        // As SortedSet requires, the tail includes obj itself.
        return tailSet(obj, true);
    }

    public final NavigableSet headSet(Object obj, boolean flag)
    {
        NavigableMap navigablemap = backingMap().headMap(obj, flag);
        return new NavigableMapKeySet(owner, navigablemap);
    }

    public final NavigableSet subSet(Object obj, boolean flag, Object obj1, boolean flag1)
    {
        NavigableMap navigablemap = backingMap().subMap(obj, flag, obj1, flag1);
        return new NavigableMapKeySet(owner, navigablemap);
    }

    public final NavigableSet tailSet(Object obj, boolean flag)
    {
        NavigableMap navigablemap = backingMap().tailMap(obj, flag);
        return new NavigableMapKeySet(owner, navigablemap);
    }
}
