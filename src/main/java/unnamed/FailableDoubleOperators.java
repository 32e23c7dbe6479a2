/*
 * Static factories for FailableDoubleUnaryOperator. andThen and compose wrap the same two
 * operators in a ComposedDoubleOperator and differ only in the final argument, 1 versus 0.
 */
package unnamed;

import j$.util.Objects;

import org.apache.commons.lang3.function.FailableDoubleUnaryOperator;

public abstract class FailableDoubleOperators {
    public static FailableDoubleUnaryOperator andThen(
            FailableDoubleUnaryOperator pre, FailableDoubleUnaryOperator post) {
        // A null post fails here at once with NullPointerException, before any operator is built.
        Objects.requireNonNull(post);
        return new ComposedDoubleOperator(pre, post, 1);
    }

    public static FailableDoubleUnaryOperator compose(
            FailableDoubleUnaryOperator pre, FailableDoubleUnaryOperator post) {
        Objects.requireNonNull(post);
        return new ComposedDoubleOperator(pre, post, 0);
    }

    public static FailableDoubleUnaryOperator identity() {
        return new PlayerEventAdapter(11);
    }

    public static FailableDoubleUnaryOperator noOp() {
        // Returns the shared NOP constant, while identity builds a new instance on each call.
        return FailableDoubleUnaryOperator.NOP;
    }
}
