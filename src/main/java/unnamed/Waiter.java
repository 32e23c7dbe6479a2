package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

public final class Waiter {
    public static final Waiter SENTINEL = new Waiter(0);

    public volatile Thread thread;
    public volatile Waiter next;

    public Waiter() {
        // Passes the constructing thread to AbstractFuture.f.x; SENTINEL skips this.
        AbstractFuture.f.x(this, Thread.currentThread());
    }

    // Used for the sentinel; does not register a thread.
    public Waiter(int unused) {
    }
}
