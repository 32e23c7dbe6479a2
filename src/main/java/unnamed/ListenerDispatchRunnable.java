/*
 * Delivers onStopped (variant 0) or onStarted (any other variant) to holder.a. It does so only if
 * holder.b is still the exact executor this task was created with.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ListenerDispatchRunnable implements Runnable {
    public final int variant;
    public final Executor executor;
    public final androidx.core.location.e listenerHolder;

    public ListenerDispatchRunnable(androidx.core.location.e listenerHolder, Executor executor, int variant) {
        this.variant = variant;
        this.listenerHolder = listenerHolder;
        this.executor = executor;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                androidx.core.location.e holder = this.listenerHolder;
                Executor executor = this.executor;
                // This is an identity comparison: if holder.b has been replaced since the task was
                // queued, the stale task does nothing instead of calling the listener.
                if (holder.b == executor) {
                    holder.a.onStopped();
                    return;
                }
                return;
            default:
                androidx.core.location.e holder2 = this.listenerHolder;
                Executor executor2 = this.executor;
                if (holder2.b == executor2) {
                    holder2.a.onStarted();
                    return;
                }
                return;
        }
    }
}
