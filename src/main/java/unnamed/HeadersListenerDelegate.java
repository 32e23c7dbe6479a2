/*
 * Jetty response-headers listener that forwards each onHeaders callback unchanged to the listener
 * given at construction.
 */
package unnamed;

import org.eclipse.jetty.client.api.Response;

public final class HeadersListenerDelegate implements Response.HeadersListener {
    public final Response.HeadersListener delegate;

    public HeadersListenerDelegate(Response.HeadersListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onHeaders(Response response) {
        delegate.onHeaders(response);
    }
}
