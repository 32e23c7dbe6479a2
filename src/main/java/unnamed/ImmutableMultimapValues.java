/*
 * Exposes the values of an ImmutableMultimap as a read-only collection backed by the multimap
 * itself: contains, size and iterator delegate to it, and size counts every key-value pair, so a
 * repeated value is counted each time.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.UnmodifiableIterator;

import java.util.Iterator;

public final class ImmutableMultimapValues<V> extends ImmutableCollection<V> {
    /**
     * Transient, so default serialization skips it; writeReplace hands serialization to the
     * superclass's replacement.
     */
    public final transient ImmutableMultimap multimap;

    public ImmutableMultimapValues(ImmutableMultimap immutableMultimap) {
        this.multimap = immutableMultimap;
    }

    @Override
    public final int a(int i, Object[] objArr) {
        // Passes i to each stored collection's a in turn, feeding each returned int into the next
        // call and returning the last one.
        Iterator it = this.multimap.f.values().iterator();
        while (it.hasNext()) {
            i = ((ImmutableCollection) it.next()).a(i, objArr);
        }
        return i;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.multimap.containsValue(obj);
    }

    @Override
    public final boolean e() {
        throw null;
    }

    @Override
    @GwtIncompatible
    @J2ktIncompatible
    public Object writeReplace() {
        return super.writeReplace();
    }

    @Override
    public final UnmodifiableIterator iterator() {
        ImmutableMultimap immutableMultimap = this.multimap;
        immutableMultimap.getClass();
        return new EntryIteratorWrapper(immutableMultimap);
    }

    @Override
    public final int size() {
        return this.multimap.size();
    }

    @J2ktIncompatible
    private static final long serialVersionUID = 0;
}
