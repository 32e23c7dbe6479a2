/*
 * Connects using a list of socket addresses. On success it builds a context map and passes it to
 * the client's y to connect to the first address. On failure it hands the error straight to the
 * caller's connection promise.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.List;

import org.eclipse.jetty.client.HttpClient;
import org.eclipse.jetty.client.HttpDestination;
import org.eclipse.jetty.util.Promise;

public final class ConnectPromise implements Promise {
    public final HttpClient client;
    public final HttpDestination destination;
    public final Promise connectionPromise;

    public ConnectPromise(HttpClient httpClient, HttpDestination httpDestination, Promise promise) {
        this.client = httpClient;
        this.destination = httpDestination;
        this.connectionPromise = promise;
    }

    @Override
    public final void failed(Throwable failure) {
        this.connectionPromise.failed(failure);
    }

    @Override
    public final void succeeded(Object result) {
        List list = (List) result;
        HashMap<String, Object> context = new HashMap<>();
        HttpClient httpClient = this.client;
        context.put("client.connector", httpClient);
        context.put("http.destination", this.destination);
        // The handler receives this same map and the full address list, so it sees the client, the
        // destination and itself stored under the promise key.
        context.put("http.connection.promise", new ConnectionPromiseHandler(this, this.connectionPromise, 0, list, context));
        // Only the first address is used here; an empty list makes get(0) throw
        // IndexOutOfBoundsException before any connect.
        httpClient.y.connect((InetSocketAddress) list.get(0), context);
    }
}
