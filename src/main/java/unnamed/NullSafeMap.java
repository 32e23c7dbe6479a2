/*
 * A Guava ForwardingMap over a delegate map that hides a null key: lookups for null miss, and size
 * and emptiness ignore a null-keyed entry. Key and entry sets are delegate views filtered through
 * NullKeyFilter. Other reads go straight to the delegate.
 */
package unnamed;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;

public final class NullSafeMap<K extends Object, V extends Object> extends ForwardingMap<K, V> implements Map<K, V> {
    public final Map<K, V> map;

    public NullSafeMap(Map<K, V> map) {
        this.map = map;
    }

    @Override
    public final boolean containsKey(Object key) {
        return key != null && super.containsKey(key);
    }

    @Override
    public final boolean containsValue(Object value) {
        return super.standardContainsValue(value);
    }

    @Override
    public final Set entrySet() {
        return Sets.filter(super.entrySet(), new NullKeyFilter(1));
    }

    @Override
    public final boolean equals(Object object) {
        // A null argument compares unequal without reaching standardEquals.
        return object != null && super.standardEquals(object);
    }

    @Override
    public final V get(Object key) {
        return key == null ? null : super.get(key);
    }

    @Override
    public final int hashCode() {
        return super.standardHashCode();
    }

    @Override
    public final boolean isEmpty() {
        // Also empty when the only entry has the null key; a delegate holding just null mapped to
        // 5 has size 1 but reads as empty.
        return super.isEmpty() || super.size() == 1 && super.containsKey(null);
    }

    @Override
    public final Set keySet() {
        return Sets.filter(super.keySet(), new NullKeyFilter(2));
    }

    @Override
    public final int size() {
        // Example: a delegate with keys null and "a" has size 2, and this reports 1.
        return super.size() - (super.containsKey(null) ? 1 : 0);
    }

    @Override
    public final Map delegate() {
        return this.map;
    }
}
