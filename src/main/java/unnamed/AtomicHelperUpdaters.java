/*
 * Performs the atomic reads and writes on future and waiter fields through five field updaters
 * supplied by the caller, overriding the operations of Checks. Waiter thread and next links are
 * written with lazySet. The waiter and listener heads are swapped out for their SENTINEL values.
 * The three compare-and-set methods share one retry pattern. Each updater must target the field
 * its type and position describe, since every method uses the matching updater directly.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Atomic operations on future state based on {@link AtomicReferenceFieldUpdater}.
 *
 */
public final class AtomicHelperUpdaters extends Checks {

    public final AtomicReferenceFieldUpdater<Waiter, Thread> threadUpdater;
    public final AtomicReferenceFieldUpdater<AbstractFuture, Waiter> waitersUpdater;
    public final AtomicReferenceFieldUpdater<AbstractFuture, ListenerNode> listenersUpdater;
    public final AtomicReferenceFieldUpdater<AbstractFuture, Object> valueUpdater;
    public final AtomicReferenceFieldUpdater<Waiter, Waiter> nextUpdater;

    public AtomicHelperUpdaters(
            AtomicReferenceFieldUpdater<Waiter, Thread> threadUpdater,
            AtomicReferenceFieldUpdater<Waiter, Waiter> waiterNextUpdater,
            AtomicReferenceFieldUpdater<AbstractFuture, Waiter> waitersUpdater,
            AtomicReferenceFieldUpdater<AbstractFuture, ListenerNode> listenersUpdater,
            AtomicReferenceFieldUpdater<AbstractFuture, Object>valueUpdater
    ) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = waiterNextUpdater;
        this.waitersUpdater = waitersUpdater;
        this.listenersUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final void setWaiterThread(Waiter waiter, Thread newValue) {
        // lazySet orders this write after earlier writes but does not make it visible to other
        // threads at once; they see it once a later volatile write or CAS publishes the waiter.
        threadUpdater.lazySet(waiter, newValue);
    }

    @Override
    public final void setNextWaiter(Waiter waiter, Waiter newValue) {
        nextUpdater.lazySet(waiter, newValue);
    }

    @Override
    public final ListenerNode getAndSetListeners(AbstractFuture future) {
        // Swapping in SENTINEL hands the current list to one caller; a later call returns SENTINEL
        // unless the field was changed in between.
        return listenersUpdater.getAndSet(future, ListenerNode.SENTINEL);
    }

    @Override
    public final Waiter getAndSetWaiters(AbstractFuture future) {
        return waitersUpdater.getAndSet(future, Waiter.SENTINEL);
    }

    @Override
    public final boolean casListeners(
            AbstractFuture future, ListenerNode expect, ListenerNode update) {
        // Retries only while the failed CAS still finds expect in the field, so false is returned
        // once the field holds some other value; casWaiters and casValue use the same loop.
        while (!listenersUpdater.compareAndSet(future, expect, update)) {
            if (listenersUpdater.get(future) != expect) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean casWaiters(AbstractFuture future, Waiter expect, Waiter update) {
        while (!waitersUpdater.compareAndSet(future, expect, update)) {
            if (waitersUpdater.get(future) != expect) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean casValue(AbstractFuture future, Object expect, Object update) {
        while (!valueUpdater.compareAndSet(future, expect, update)) {
            if (valueUpdater.get(future) != expect) {
                return false;
            }
        }
        return true;
    }
}
