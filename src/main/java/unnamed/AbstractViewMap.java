/*
 * Gives a map its entry-set, key-set and values views lazily. The first call to entrySet, keySet
 * or values asks a create method for the view and stores it, and later calls return that same
 * object. Subclasses must supply createEntrySet, while the key and values views default to
 * KeySetView and ValuesView built on this map.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Set;

public abstract class AbstractViewMap extends AbstractMap {

    /**
     * Transient caches, each null until its accessor first runs; they are left out of any
     * serialization, so a restored instance rebuilds its views on demand.
     */
    public transient Set entrySetCache;
    public transient Set keySetCache;
    public transient Collection valuesCache;

    public Set createKeySet() {
        return new KeySetView(this);
    }

    public Collection createValues() {
        return new ValuesView(this);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        Set set = this.entrySetCache;
        if (set != null) {
            return set;
        }
        Set createEntrySet = createEntrySet();
        this.entrySetCache = createEntrySet;
        return createEntrySet;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public Set keySet() {
        Set set = this.keySetCache;
        if (set != null) {
            return set;
        }
        Set createKeySet = createKeySet();
        this.keySetCache = createKeySet;
        return createKeySet;
    }

    public abstract Set createEntrySet();
    @Override // java.util.AbstractMap, java.util.Map
    public Collection values() {
        Collection collection = this.valuesCache;
        if (collection != null) {
            return collection;
        }
        Collection createValues = createValues();
        this.valuesCache = createValues;
        return createValues;
    }
}
