/*
 * An iterator that never yields an element: hasNext() is false for every kind, and next() always
 * throws NoSuchElementException. The kind only changes what remove() throws. Kinds 0 and 1 throw
 * IllegalStateException, as an iterator does when next() has not returned an element; kind 2 and
 * any other value throw UnsupportedOperationException. The two shared instances cover kinds 0 and
 * 1.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** This class provides iterators for empty collections. */
public final class EmptyIterator implements Iterator {
    public static final EmptyIterator EMPTY_ITERATOR = new EmptyIterator(0);
    public static final EmptyIterator EMPTY_MODIFIABLE_ITERATOR = new EmptyIterator(1);
    /**
     * Selects only the exception type thrown by remove(); no other behaviour depends on it.
     */
    public final int kind;

    public EmptyIterator(int i) {
        this.kind = i;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return false;
            case 1:
                return false;
            case 2:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                throw new NoSuchElementException();
            case 1:
                throw new NoSuchElementException();
            case 2:
                throw new NoSuchElementException();
            default:
                throw new NoSuchElementException();
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException();
            case 1:
                throw new IllegalStateException();
            case 2:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
