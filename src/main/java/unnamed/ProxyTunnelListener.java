/*
 * Completion listener for a request made through a proxy: on a 200 response it layers a TLS
 * connection over the endpoint stored in the conversation, and in every other case it closes that
 * endpoint. Each failure path fails the promise held in tunnel.c. On success that promise is not
 * completed here but placed in the context map passed to the new connection.
 */
package unnamed;

import java.util.Map;

import org.eclipse.jetty.client.HttpConversation;
import org.eclipse.jetty.client.HttpDestination;
import org.eclipse.jetty.client.HttpProxy;
import org.eclipse.jetty.client.HttpResponseException;
import org.eclipse.jetty.client.api.Response;
import org.eclipse.jetty.client.api.Result;
import org.eclipse.jetty.client.http.HttpConnectionOverHTTP;
import org.eclipse.jetty.io.ClientConnectionFactory;
import org.eclipse.jetty.io.Connection;
import org.eclipse.jetty.io.EndPoint;
import org.eclipse.jetty.util.Promise;
import org.eclipse.jetty.util.log.Logger;

public final class ProxyTunnelListener implements Response.CompleteListener {
    public final org.eclipse.jetty.client.d tunnel;
    public final HttpConversation conversation;

    public ProxyTunnelListener(org.eclipse.jetty.client.d tunnel, HttpConversation httpConversation) {
        this.tunnel = tunnel;
        this.conversation = httpConversation;
    }

    public final void onComplete(Result result) {
        org.eclipse.jetty.client.d tunnel = this.tunnel;
        // The endpoint must have been stored on the conversation under EndPoint's class name
        // before this runs.
        EndPoint endPoint = (EndPoint) this.conversation.getAttribute(EndPoint.class.getName());
        Promise promise = tunnel.c;
        if (result.isSucceeded()) {
            Response response = result.getResponse();
            if (response.getStatus() == 200) {
                Map map = tunnel.d;
                try {
                    // Putting the promise in the context map before newConnection lets the new
                    // connection find it under that key.
                    map.put("http.connection.promise", promise);
                    ClientConnectionFactory newSslClientConnectionFactory = ((HttpDestination) map.get("http.destination")).getHttpClient().newSslClientConnectionFactory(tunnel.a);
                    // The current HTTP connection is captured before newConnection and set back on
                    // the endpoint just before upgrade, so upgrade replaces that connection.
                    HttpConnectionOverHTTP httpConnectionOverHTTP = (HttpConnectionOverHTTP) endPoint.getConnection();
                    Connection newConnection = newSslClientConnectionFactory.newConnection(endPoint, map);
                    endPoint.setConnection(httpConnectionOverHTTP);
                    endPoint.upgrade(newConnection);
                    Logger logger = HttpProxy.e;
                    if (logger.isDebugEnabled()) {
                        logger.debug("HTTP tunnel established: {} over {}", httpConnectionOverHTTP, newConnection);
                        return;
                    }
                    return;
                } catch (Throwable error) {
                    endPoint.close();
                    promise.failed(error);
                    return;
                }
            } else {
                // Any status other than 200, redirects included, is treated as a failure and
                // reported with both the response and the request.
                HttpResponseException httpResponseException = new HttpResponseException("Unexpected " + response + " for " + result.getRequest(), response);
                endPoint.close();
                promise.failed(httpResponseException);
                return;
            }
        } else {
            Throwable failure = result.getFailure();
            endPoint.close();
            promise.failed(failure);
        }
    }
}
