/*
 * Linked node that records a waiting thread and the next node, with SENTINEL as a node that
 * records no thread.
 */
package unnamed;

import androidx.work.impl.utils.futures.AbstractFuture;

public final class Waiter2 {
    public static final Waiter2 SENTINEL = new Waiter2(0);
    public volatile Waiter2 next;
    public volatile Thread waiter;

    public Waiter2() {
        // Stores the calling thread through the future's atomic helper.
        AbstractFuture.ATOMIC_HELPER.putThread(this, Thread.currentThread());
    }

    public Waiter2(int ignoredUnused) {
    }
}
