/*
 * Wraps an iterator so the next element can be seen without consuming it: peek reads one element
 * ahead and stores it, and next hands that stored element out before reading more. The separate
 * flag lets null elements be peeked.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.PeekingIterator;

import java.util.Iterator;

public final class PeekingIteratorImpl implements PeekingIterator {
    /**
     * Valid only while hasPeeked is true; next clears it so the element is not kept alive.
     */
    public Object peekedElement;
    public boolean hasPeeked = false;
    public final Iterator iterator;

    public PeekingIteratorImpl(Iterator iterator) {
        this.iterator = Preconditions.checkNotNull(iterator);
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // A stored element counts as remaining even after the wrapped iterator is used up.
        return this.hasPeeked || this.iterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (!this.hasPeeked) {
            return this.iterator.next();
        }
        Object obj = this.peekedElement;
        this.hasPeeked = false;
        this.peekedElement = null;
        return obj;
    }

    @Override // java.util.Iterator
    public final void remove() {
        // The wrapped iterator has already moved past the peeked element, so remove would delete
        // the wrong one and is refused.
        Preconditions.checkState(!this.hasPeeked, "Can't remove after you've peeked at next");
        this.iterator.remove();
    }

    @Override // com.google.common.collect.PeekingIterator
    public final Object peek() {
        if (!this.hasPeeked) {
            // When nothing remains, the wrapped iterator's exception passes through.
            this.peekedElement = this.iterator.next();
            this.hasPeeked = true;
        }
        return this.peekedElement;
    }
}
