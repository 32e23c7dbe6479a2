/*
 * Delivers the outcome of a finished future to a Guava FutureCallback when run, sending a value to
 * onSuccess and any failure to onFailure; it must only run once the future is done, since
 * Futures.getDone fails otherwise.
 */
package unnamed;

import com.google.common.base.MoreObjects;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.internal.InternalFutureFailureAccess;
import com.google.common.util.concurrent.internal.InternalFutures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class CallbackRunnable implements Runnable {
    public final Future future;
    public final FutureCallback callback;

    public CallbackRunnable(Future future, FutureCallback callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Object done;
        Future future = this.future;
        boolean isInternalAccess = future instanceof InternalFutureFailureAccess;
        FutureCallback futureCallback = this.callback;
        // Futures exposing internal failure access report their failure directly, skipping the
        // exception getDone would build.
        if (isInternalAccess) {
            InternalFutureFailureAccess internalFutureFailureAccess = (InternalFutureFailureAccess) future;
            Throwable tryInternalFastPathGetFailure = InternalFutures.tryInternalFastPathGetFailure(internalFutureFailureAccess);
            if (tryInternalFastPathGetFailure != null) {
                futureCallback.onFailure(tryInternalFastPathGetFailure);
                return;
            }
        }
        try {
            done = Futures.getDone(future);
        } catch (ExecutionException e) {
            futureCallback.onFailure(e.getCause());
            return;
        } catch (Throwable t) {
            futureCallback.onFailure(t);
            return;
        }
        futureCallback.onSuccess(done);
    }

    /**
     * Shows the callback, not the future.
     */
    public final String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this).addValue(this.callback);
        return helper.toString();
    }
}
