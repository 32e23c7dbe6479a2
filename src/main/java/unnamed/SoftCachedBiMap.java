/*
 * Bidirectional map that caches its key and value sets as HashMultisets held through soft
 * references. Each set is built from the backing map's values on first request. Every put or
 * remove then updates whichever cache is still live, so no rebuild is needed. If the collector
 * clears a cache, the next request rebuilds it.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.HashMultiset;
import com.google.common.collect.Multiset;

import j$.util.DesugarCollections;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.Set;

public final class SoftCachedBiMap extends AbstractBiMap {
    /**
     * keyCache counts the values of valueToKey and valueCache counts those of keyToValue; either
     * may be null or cleared.
     */
    public transient SoftReference keyCache;
    public transient SoftReference valueCache;

    @Override
    public final Set valueSet() {
        Multiset<Object> multiset = (Multiset) SoftCachedBiMap.getReferent((Reference<Multiset<Object>>) this.valueCache);
        if (multiset == null) {
            // Counts rather than a plain set let shared values survive removals: with two keys
            // mapped to x, x has count 2, and removing one key leaves x in elementSet.
            multiset = HashMultiset.create(this.keyToValue.values());
            this.valueCache = new SoftReference(multiset);
        }
        // Callers get a read-only view of the distinct elements, not the counts.
        return DesugarCollections.unmodifiableSet(multiset.elementSet());
    }

    @Override
    public final Set keySet() {
        Multiset<Object> multiset = (Multiset) SoftCachedBiMap.getReferent((Reference<Multiset<Object>>) this.keyCache);
        if (multiset == null) {
            multiset = HashMultiset.create(this.valueToKey.values());
            this.keyCache = new SoftReference(multiset);
        }
        return DesugarCollections.unmodifiableSet(multiset.elementSet());
    }

    @Override
    public final Object removeValue(Object value, boolean flag) {
        Object key = super.removeValue(value, flag);
        Multiset multiset = (Multiset) getReferent(this.keyCache);
        if (multiset != null) {
            // A removed key missing from a live cache means cache and maps disagree, so checkState
            // throws IllegalStateException.
            Preconditions.checkState(multiset.remove(key));
        }
        return key;
    }

    @Override
    public final void putKey(Object key, Object value) {
        super.putKey(key, value);
        Multiset multiset = (Multiset) getReferent(this.valueCache);
        if (multiset != null) {
            Preconditions.checkState(multiset.add(value));
        }
    }

    @Override
    public final void putValue(Object value, Object key, boolean flag) {
        super.putValue(value, key, flag);
        Multiset multiset = (Multiset) getReferent(this.keyCache);
        if (multiset != null) {
            Preconditions.checkState(multiset.add(key));
        }
    }

    @Override
    public final Object removeKey(Object key) {
        Object value = super.removeKey(key);
        Multiset multiset = (Multiset) getReferent(this.valueCache);
        if (multiset != null) {
            Preconditions.checkState(multiset.remove(value));
        }
        return value;
    }

    @Override
    public final Set viewOf(Object key) {
        return new BiMapEntryView(this, this.keyToValue, key, key, 0);
    }

    /**
     * Null-safe dereference: returns null for a missing reference and for a cleared one.
     */
    public static Object getReferent(Reference reference) {
        return reference == null ? null : reference.get();
    }

    public SoftCachedBiMap(Map first, Map second, int flags) {
        super(first, second, flags);
    }
}
