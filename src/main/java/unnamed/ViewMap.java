/*
 * Map view with two modes chosen by the constructor. In mode 0 a set is paired with a function:
 * keys are the set's elements, and each value is computed by the function when asked for. In mode
 * 1 a b3 source is paired with a backing object, and lookups, puts and removals go to the source
 * with backing as the extra argument. AbstractViewMap caches whatever view each create method
 * returns.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ViewMap extends AbstractViewMap {
    /**
     * Set by the constructor to 0 or 1 and final, so each switch always takes the same branch for
     * a given instance.
     */
    public final int mode;
    public final Object source;
    public final Object backing;

    @Override // unnamed.AbstractViewMap
    public final Set createEntrySet() {
        switch (this.mode) {
            case 1:
                return new MapValuesView(this, 1);
            default:
                return new MapEntryView(this, 2);
        }
    }

    @Override // unnamed.AbstractViewMap
    public final Set createKeySet() {
        switch (this.mode) {
            case 1:
                return new MapKeyView(this, 3);
            default:
                return new UnmodifiableSetView(1, getBackingSet());
        }
    }

    @Override // unnamed.AbstractViewMap
    public final Collection createValues() {
        switch (this.mode) {
            case 1:
                return new FilteredValuesView(this, 1);
            default:
                // A live transformed view: values are recomputed by the function each time they
                // are read and follow later changes to the set.
                return Collections2.transform((Set) this.backing, (Function) this.source);
        }
    }

    public Set getBackingSet() {
        return (Set) this.backing;
    }

    /**
     * Walks the entries of source.c, each holding a map. Where that map has a non-null value at
     * backing and the predicate accepts (entry key, value), the value is removed, and a map left
     * empty drops its entry through the iterator. For {r1={k=1}, r2={k=2, m=3}} with backing k and
     * a predicate accepting both, r1 is removed, r2 becomes {m=3}, and the result is true.
     */
    public boolean removeMatching(Predicate predicate) {
        Iterator iterator = ((com.google.common.collect.b3) this.source).c.entrySet().iterator();
        boolean changed = false;
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Map row = (Map) entry.getValue();
            Object column = this.backing;
            Object value = row.get(column);
            if (value != null && predicate.apply(Maps.immutableEntry(entry.getKey(), value))) {
                row.remove(column);
                if (row.isEmpty()) {
                    iterator.remove();
                }
                changed = true;
            }
        }
        return changed;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public void clear() {
        switch (this.mode) {
            case 0:
                // Mode 0 empties the set passed to the constructor, since backing holds that same
                // object.
                getBackingSet().clear();
                return;
            default:
                super.clear();
                return;
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object obj) {
        switch (this.mode) {
            case 0:
                return getBackingSet().contains(obj);
            default:
                return ((com.google.common.collect.b3) this.source).contains(obj, this.backing);
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object get(Object obj) {
        switch (this.mode) {
            case 0:
                if (Collections2.c(obj, getBackingSet())) {
                    return ((Function) this.source).apply(obj);
                }
                return null;
            default:
                return ((com.google.common.collect.b3) this.source).get(obj, this.backing);
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public Object put(Object obj, Object obj2) {
        switch (this.mode) {
            // Mode 0 cannot store a computed entry, so this reaches AbstractMap.put, which throws
            // UnsupportedOperationException.
            case 0:
                return super.put(obj, obj2);
            default:
                return ((com.google.common.collect.b3) this.source).put(obj, this.backing, obj2);
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object remove(Object obj) {
        switch (this.mode) {
            case 0:
                // The value returned is computed after the removal, by applying the function to
                // the key.
                if (getBackingSet().remove(obj)) {
                    return ((Function) this.source).apply(obj);
                }
                return null;
            default:
                return ((com.google.common.collect.b3) this.source).remove(obj, this.backing);
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public int size() {
        switch (this.mode) {
            case 0:
                return getBackingSet().size();
            default:
                // Mode 1 counts through entrySet().size(), as AbstractMap does.
                return super.size();
        }
    }

    public ViewMap(Set set, Function function) {
        this.mode = 0;
        // A null set or function throws NullPointerException.
        this.backing = (Set) Preconditions.checkNotNull(set);
        this.source = (Function) Preconditions.checkNotNull(function);
    }

    public ViewMap(com.google.common.collect.b3 table, Object column) {
        this.mode = 1;
        this.source = table;
        this.backing = Preconditions.checkNotNull(column);
    }
}
