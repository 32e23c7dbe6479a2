/*
 * Jetty callback that declares itself NON_BLOCKING so Jetty may invoke it directly on the calling
 * thread, with succeeded and failed delegating to CallbackHelper.
 */
package unnamed;

import org.eclipse.jetty.util.Callback;
import org.eclipse.jetty.util.thread.Invocable;

public final class NonBlockingCallback implements Callback {
    @Override
    public final void failed(Throwable th) {
        CallbackHelper.failed(this, th);
    }

    @Override
    public final Invocable.InvocationType getInvocationType() {
        return Invocable.InvocationType.NON_BLOCKING;
    }

    @Override
    public final void succeeded() {
        CallbackHelper.succeeded(this);
    }
}
