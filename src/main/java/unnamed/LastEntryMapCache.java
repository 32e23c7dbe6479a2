/*
 * Wraps a non-null map with a one-entry cache in lastEntry. Lookups check that entry first and
 * fall back to the backing map; clearLastEntry empties the cache.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Map;

public class LastEntryMapCache {
    public final Map backingMap;
    public transient volatile Map.Entry lastEntry;

    public LastEntryMapCache(Map map) {
        this.backingMap = Preconditions.checkNotNull(map);
    }

    public void clearLastEntry() {
        this.lastEntry = null;
    }

    public final boolean containsKey(Object obj) {
        return getIfLastEntry(obj) != null || this.backingMap.containsKey(obj);
    }

    public Object get(Object obj) {
        Preconditions.checkNotNull(obj);
        Object ifLastEntry = getIfLastEntry(obj);
        if (ifLastEntry != null) {
            return ifLastEntry;
        }
        Preconditions.checkNotNull(obj);
        return this.backingMap.get(obj);
    }

    public Object getIfLastEntry(Object obj) {
        // Reading the volatile field once into a local keeps the key and value from the same entry
        // even if another thread replaces it.
        Map.Entry entry = this.lastEntry;
        // Keys are compared with ==, so an equal but distinct key misses here and goes to the map;
        // a cached null value also reads as a miss.
        if (entry == null || entry.getKey() != obj) {
            return null;
        }
        return entry.getValue();
    }
}
