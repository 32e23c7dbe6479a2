/*
 * Walks the elements of several iterators in turn. outer yields inner iterators, and pending holds
 * further outer iterators still to be drained. hasNext moves current forward to the next non-empty
 * inner iterator and next reads from it. remove goes to whichever inner iterator served the last
 * next call.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FlatteningIterator implements Iterator
{
    public Iterator lastReturned;
    public Iterator current;
    public Iterator outer;
    public ArrayDeque pending;

    public final boolean hasNext()
    {
        // current must be set before the first call, or checkNotNull throws; an empty or exhausted
        // inner iterator makes the loop fetch another.
        while (!Preconditions.checkNotNull(current).hasNext())
        {
            // find the next outer iterator that still has elements
            Iterator next;
            while (true)
            {
                if (outer != null && outer.hasNext())
                {
                    next = outer;
                    break;
                }
                if (pending == null || pending.isEmpty())
                {
                    next = null;
                    break;
                }
                // Replaces the drained outer with the front of pending, so pushed outer iterators
                // are taken most-recent-first.
                outer = (Iterator)pending.removeFirst();
            }
            outer = next;
            if (outer == null)
            {
                return false;
            }
            Iterator iterator = (Iterator)outer.next();
            current = iterator;
            if (iterator instanceof FlatteningIterator)
            {
                // adopt the nested iterator's state instead of stacking it
                FlatteningIterator nested = (FlatteningIterator)iterator;
                current = nested.current;
                if (pending == null)
                {
                    pending = new ArrayDeque();
                }
                // The current outer is pushed so that it resumes after the nested iterator's work
                // is done.
                pending.addFirst(outer);
                if (nested.pending != null)
                {
                    while (!nested.pending.isEmpty())
                    {
                        // Taking from the back and adding at the front keeps the nested pending
                        // entries in their own order, ahead of the pushed outer.
                        pending.addFirst((Iterator)nested.pending.removeLast());
                    }
                }
                outer = nested.outer;
            }
        }
        return true;
    }

    public final Object next()
    {
        if (hasNext())
        {
            // Remembered so remove() reaches the right inner iterator even after a later hasNext
            // moves current on.
            lastReturned = current;
            return current.next();
        } else
        {
            throw new NoSuchElementException();
        }
    }

    public final void remove()
    {
        if (lastReturned == null)
        {
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        } else
        {
            lastReturned.remove();
            // Cleared so that a second remove() without a next() in between throws.
            lastReturned = null;
            return;
        }
    }
}
