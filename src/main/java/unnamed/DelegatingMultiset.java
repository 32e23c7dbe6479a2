/*
 * Forwarding multiset over a com.google.common.collect.d. delegate() returns the wrapped instance,
 * while iterator() comes from its c() method rather than from delegate().
 */
package unnamed;

import com.google.common.collect.Multiset;

import java.util.Iterator;

public final class DelegatingMultiset extends ForwardingMultisetBase {
    public final com.google.common.collect.d multiset;

    public DelegatingMultiset(com.google.common.collect.d multiset) {
        this.multiset = multiset;
    }

    @Override
    public final Multiset delegate() {
        return this.multiset;
    }

    @Override
    public final Iterator iterator() {
        return this.multiset.c();
    }
}
