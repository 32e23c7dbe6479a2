/*
 * Adapts a plain Callable to Guava's AsyncCallable by running it synchronously inside call and
 * wrapping its result in an already-completed future.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

public final class AsyncCallableWrapper implements AsyncCallable {
    public final Callable callable;

    public AsyncCallableWrapper(Callable callable) {
        this.callable = callable;
    }

    @Override
    public final ListenableFuture call() throws Exception {
        // An exception thrown by the callable propagates out of call rather than becoming a failed
        // future.
        return Futures.immediateFuture(this.callable.call());
    }

    @Override
    public final String toString() {
        return this.callable.toString();
    }
}
