/*
 * Integer operator that steps an index round-robin over the length of the selector manager's v
 * array, wrapping back to 0 past the end; andThen and compose defer to the desugared
 * default-method helpers.
 */
package unnamed;

import j$.util.function.IntUnaryOperator$_CC;

import java.util.function.IntUnaryOperator;

import org.eclipse.jetty.io.SelectorManager;

public final class NextIndexOperator implements IntUnaryOperator {
    public final SelectorManager selectorManager;

    public NextIndexOperator(SelectorManager selectorManager) {
        this.selectorManager = selectorManager;
    }

    @Override
    public IntUnaryOperator andThen(IntUnaryOperator after) {
        return IntUnaryOperator$_CC.$default$andThen(this, after);
    }

    @Override
    public int applyAsInt(int index) {
        // For example, with length 4, index 3 gives (3 + 1) % 4 = 0; a zero length throws
        // ArithmeticException.
        return (index + 1) % selectorManager.v.length;
    }

    @Override
    public IntUnaryOperator compose(IntUnaryOperator before) {
        return IntUnaryOperator$_CC.$default$compose(this, before);
    }
}
