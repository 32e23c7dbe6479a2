/*
 * Passes every response header event to a wrapped Jetty listener unchanged.
 */
package unnamed;

import org.eclipse.jetty.client.api.Response;
import org.eclipse.jetty.http.HttpField;

public final class HeaderListenerDelegate implements Response.HeaderListener {

	public final Response.HeaderListener listener;

	public HeaderListenerDelegate(Response.HeaderListener listener) {
		this.listener = listener;
	}

	@Override
	public final boolean onHeader(Response response, HttpField field) {
		// Returns the wrapped listener's answer as is, so that listener alone decides whether
		// header handling goes on.
		return this.listener.onHeader(response, field);
	}
}
