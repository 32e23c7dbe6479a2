/*
 * Runnable linking a target AbstractFuture to a source ListenableFuture. When run, and only while
 * the target's a field still refers to this runnable, it passes AbstractFuture.f(source) to
 * AbstractFuture.f.f, and if that returns true it calls AbstractFuture.c on the target.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

public final class FutureValueSetter implements Runnable {
    public final AbstractFuture future;
    public final ListenableFuture source;

    public FutureValueSetter(AbstractFuture abstractFuture, ListenableFuture listenableFuture) {
        this.future = abstractFuture;
        this.source = listenableFuture;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.future.a != this) {
            return;
        }
        Object value = AbstractFuture.f(this.source);
        if (AbstractFuture.f.f(this.future, this, value)) {
            AbstractFuture.c(this.future, false);
        }
    }
}
