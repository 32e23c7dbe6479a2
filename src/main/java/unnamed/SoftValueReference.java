/*
 * Holds a cache value through a SoftReference tied to its CacheEntry, so the garbage collector may
 * clear it under memory pressure and enqueue it on the given queue, after which getValue returns
 * null. It is always active, never loading, weighs 1, and ignores new-value notices; copyFor
 * builds a fresh reference for another queue, value and entry.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

public class SoftValueReference extends SoftReference implements ValueReference {
    public final CacheEntry entry;

    public SoftValueReference(ReferenceQueue referenceQueue, Object value, CacheEntry cacheEntry) {
        super(value, referenceQueue);
        this.entry = cacheEntry;
    }

    @Override // unnamed.ValueReference
    public ValueReference copyFor(ReferenceQueue referenceQueue, Object value, CacheEntry cacheEntry) {
        return new SoftValueReference(referenceQueue, value, cacheEntry);
    }

    @Override // unnamed.ValueReference
    public int getWeight() {
        return 1;
    }

    @Override // unnamed.ValueReference
    public final boolean isActive() {
        return true;
    }

    @Override // unnamed.ValueReference
    public final boolean isLoading() {
        return false;
    }

    @Override // unnamed.ValueReference
    public final void notifyNewValue(Object value) {
    }

    @Override // unnamed.ValueReference
    public final Object getValue() {
        return get();
    }

    @Override // unnamed.ValueReference
    public final CacheEntry getEntry() {
        return this.entry;
    }
}
