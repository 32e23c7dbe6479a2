/*
 * Static factories for FailableBiConsumer: a shared no-op instance and a composition of two
 * consumers.
 */
package unnamed;

import j$.util.Objects;

import org.apache.commons.lang3.function.FailableBiConsumer;

public abstract class FailableBiConsumers {
    public static <O1, O2, T1 extends Throwable, T2 extends Throwable> FailableBiConsumer<O1, O2, T1> nop() {
        return FailableBiConsumer.NOP;
    }
    /**
     * Only the second consumer is checked here; a null second argument throws NullPointerException
     * before anything is built.
     */
    public static <O1, O2, T extends Throwable> FailableBiConsumer<O1, O2, T> compose(FailableBiConsumer<? super O1, ? super O2, T> failableBiConsumer, FailableBiConsumer<? super O1, ? super O2, T> failableBiConsumer2) {
        Objects.requireNonNull(failableBiConsumer2);
        return new ComposedFailableBiConsumer(failableBiConsumer, failableBiConsumer2);
    }
}
