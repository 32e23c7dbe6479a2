/*
 * Exposes the values of an ArrayMap as a live Collection view: reads, iteration and removals go
 * straight to the backing map, so changes show up both ways. Lookups go through the map's value
 * index search, and the bulk removals walk the map by position. Adding is not supported, since a
 * value cannot be stored without a key.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class ArrayMapValues implements Collection {
    /**
     * Backing map shared with the caller; every operation reads or changes it directly, and no
     * copy is kept.
     */
    public final ArrayMap map;

    public ArrayMapValues(ArrayMap arrayMap) {
        this.map = arrayMap;
    }

    @Override // java.util.Collection
    public final boolean add(Object obj) {
        // Always throws, because there is no key to store a value under.
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final void clear() {
        this.map.clear();
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        // A negative index from the search means no entry holds an equal value.
        return this.map.__restricted$indexOfValue(obj) >= 0;
    }

    @Override // java.util.Collection
    public final boolean containsAll(Collection collection) {
        // Stops at the first element not found; an empty argument collection yields true.
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return new ValueIterator(this.map, 1);
    }

    @Override // java.util.Collection
    public final boolean remove(Object obj) {
        // Only the first entry whose value matches is removed, so duplicate values need repeated
        // calls.
        int __restricted$indexOfValue = this.map.__restricted$indexOfValue(obj);
        if (__restricted$indexOfValue < 0) {
            return false;
        }
        this.map.removeAt(__restricted$indexOfValue);
        return true;
    }

    @Override // java.util.Collection
    public final boolean removeAll(Collection collection) {
        SimpleArrayMap simpleArrayMap = this.map;
        boolean z = false;
        int size = simpleArrayMap.size();
        int i = 0;
        // After a removal the later entries shift down one slot, so i and size both step back to
        // recheck the same index. Example: values [a,b,c], argument {a,b}: a is removed at 0, then
        // b at 0, then c is kept; the result is true.
        while (i < size) {
            if (collection.contains(simpleArrayMap.valueAt(i))) {
                simpleArrayMap.removeAt(i);
                i--;
                size--;
                z = true;
            }
            i++;
        }
        return z;
    }

    @Override // java.util.Collection
    public final boolean retainAll(Collection collection) {
        SimpleArrayMap simpleArrayMap = this.map;
        boolean z = false;
        int size = simpleArrayMap.size();
        int i = 0;
        while (i < size) {
            // Same shifting walk as removeAll, but an entry is removed when the argument
            // collection does not contain its value.
            if (!collection.contains(simpleArrayMap.valueAt(i))) {
                simpleArrayMap.removeAt(i);
                i--;
                size--;
                z = true;
            }
            i++;
        }
        return z;
    }

    @Override // java.util.Collection
    public final int size() {
        return this.map.size();
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] objArr) {
        int size = this.map.size();
        // A too-short array is replaced by a new one of the same component type and exact size, so
        // the caller must use the returned array.
        if (objArr.length < size) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), size);
        }
        for (int i = 0; i < size; i++) {
            objArr[i] = this.map.valueAt(i);
        }
        // In a longer array the slot after the last value is set to null. Example: length 5 with 3
        // values sets index 3 to null and leaves 4 untouched.
        if (objArr.length > size) {
            objArr[size] = null;
        }
        return objArr;
    }

    @Override // java.util.Collection
    public final Object[] toArray() {
        int size = this.map.size();
        Object[] objArr = new Object[size];
        for (int i = 0; i < size; i++) {
            objArr[i] = this.map.valueAt(i);
        }
        return objArr;
    }
}
