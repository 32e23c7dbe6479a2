/*
 * Holds values and ThreadContextElements for one CoroutineContext in two arrays of the given size.
 * index is the only mutable field and starts at 0.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ThreadContextElement;

public final class ThreadContextState {
    public final CoroutineContext context;
    public final Object[] values;
    public final ThreadContextElement[] elements;
    public int index;

    public ThreadContextState(final CoroutineContext context, final int size) {
        super();
        this.context = context;
        this.values = new Object[size];
        this.elements = new ThreadContextElement[size];
    }
}
