/*
 * Immutable pairing of an element with its count, exposed through getElement and getCount.
 */
package unnamed;

import java.io.Serializable;

public final class CountedElement extends com.google.common.collect.w1 implements Serializable {
    private static final long serialVersionUID = 0L;
    public final int count;
    public final Object element;

    public CountedElement(Object element, int count) {
        this.element = element;
        this.count = count;
        // The count goes to EdgeToEdgeBase.checkNonnegative only after both fields are assigned.
        EdgeToEdgeBase.checkNonnegative(count, "count");
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final Object getElement() {
        return this.element;
    }
}
