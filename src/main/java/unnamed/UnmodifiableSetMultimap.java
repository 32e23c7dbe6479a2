/*
 * A read-only view of a SetMultimap. get and entries wrap the delegate's sets in unmodifiable
 * views, and removeAll and replaceValues always throw UnsupportedOperationException.
 */
package unnamed;

import com.google.common.collect.Multimap;
import com.google.common.collect.SetMultimap;

import j$.util.DesugarCollections;

import java.util.Set;

public class UnmodifiableSetMultimap extends ForwardingMultimap implements SetMultimap {
    private static final long serialVersionUID = 0;

    public UnmodifiableSetMultimap(Multimap multimap) {
        super(multimap);
    }

    @Override
    public Set get(Object obj) {
        return DesugarCollections.unmodifiableSet(delegate().get(obj));
    }

    @Override
    public Set removeAll(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Set replaceValues(Object obj, Iterable iterable) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Set entries() {
        Set setEntries = delegate().entries();
        // The entry set is first made unmodifiable and then passed to UnmodifiableEntrySet.
        return new UnmodifiableEntrySet(DesugarCollections.unmodifiableSet(setEntries));
    }

    @Override
    public SetMultimap delegate() {
        // The cast holds only if the wrapped multimap is a SetMultimap. The constructor accepts
        // any Multimap, so another kind fails here with ClassCastException.
        return (SetMultimap) this.multimap;
    }
}
