/*
 * Wraps a Jetty request HeadersListener and forwards each onHeaders call to it unchanged, keeping
 * no state beyond the delegate.
 */
package unnamed;

import org.eclipse.jetty.client.api.Request;

public final class HeadersListenerWrapper implements Request.HeadersListener {
    public final Request.HeadersListener delegate;

    public HeadersListenerWrapper(Request.HeadersListener listener) {
        this.delegate = listener;
    }

    @Override
    public final void onHeaders(Request request) {
        this.delegate.onHeaders(request);
    }
}
