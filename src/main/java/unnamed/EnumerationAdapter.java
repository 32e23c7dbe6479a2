/*
 * Presents either an Iterator or a single value as an Enumeration, chosen by mode.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class EnumerationAdapter<T> implements Enumeration<T> {
    public final int mode;
    public Object source;

    public EnumerationAdapter(Object source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final boolean hasMoreElements() {
        // Modes 0 and 1 forward to the wrapped Iterator. Any other mode treats source as at most
        // one element, so a null source is empty.
        switch (mode) {
            case 0:
                return ((Iterator) source).hasNext();
            case 1:
                return ((Iterator) source).hasNext();
            default:
                return source != null;
        }
    }

    @Override
    public final T nextElement() {
        switch (mode) {
            case 0:
                return (T) ((Iterator) source).next();
            case 1:
                // Mode 1 casts each element to String, throwing ClassCastException on any other
                // type.
                return (T) (String) ((Iterator) source).next();
            default:
                T result = (T) source;
                if (result != null) {
                    // Clearing source makes the single value returnable only once; the next call
                    // throws NoSuchElementException.
                    source = null;
                    return result;
                }
                throw new NoSuchElementException();
        }
    }
}
