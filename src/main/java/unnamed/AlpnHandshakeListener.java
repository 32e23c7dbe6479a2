/*
 * Lets a Jetty ALPN server connection pick its application protocol during a TLS handshake and
 * then checks the outcome. The constructor registers the instance as a handshake listener on the
 * SslConnection behind the connection's endpoint, and the same instance serves as the protocol
 * selector function. During the handshake, apply hands the offered protocols to the connection and
 * returns its choice. When the handshake completes, handshakeSucceeded treats a null protocol as
 * unsupported.
 */
package unnamed;

import java.util.List;
import java.util.function.BiFunction;

import javax.net.ssl.SSLEngine;

import org.eclipse.jetty.alpn.conscrypt.server.ConscryptServerALPNProcessor;
import org.eclipse.jetty.alpn.server.ALPNServerConnection;
import org.eclipse.jetty.io.ssl.SslConnection;
import org.eclipse.jetty.io.ssl.SslHandshakeListener;

/**
 * Selects the ALPN protocol for a connection and reacts to the outcome of its TLS handshake.
 */
public final class AlpnHandshakeListener implements BiFunction<SSLEngine, List<String>, String>, SslHandshakeListener {
    public final ALPNServerConnection connection;

    /**
     * Registers this instance as a handshake listener. The endpoint must be a DecryptedEndPoint,
     * otherwise the cast throws ClassCastException before registration happens.
     */
    public AlpnHandshakeListener(ALPNServerConnection connection) {
        this.connection = connection;
        ((SslConnection.DecryptedEndPoint)connection.getEndPoint()).getSslConnection().addHandshakeListener(this);
    }

    @Override
    public String apply(SSLEngine sslEngine, List<String> protocols) {
        boolean debugEnabled = ConscryptServerALPNProcessor.a.isDebugEnabled();
        if (debugEnabled) {
            ConscryptServerALPNProcessor.a.debug("apply {} {}", connection, protocols);
        }
        // select receives the list offered by the client, and getProtocol then yields what was
        // chosen. That value is returned to the TLS engine, and handshakeSucceeded later checks it
        // for null.
        connection.select(protocols);
        return connection.getProtocol();
    }

    @Override
    public void handshakeFailed(Event event, Throwable e) {
        boolean debugEnabled = ConscryptServerALPNProcessor.a.isDebugEnabled();
        // A failure is only logged, and only when debug is on; the connection is not notified
        // here.
        if (debugEnabled)
            ConscryptServerALPNProcessor.a.debug("TLS handshake failed " + connection, e);
    }

    @Override
    public void handshakeSucceeded(Event event) {
        String protocol = connection.getProtocol();
        boolean debugEnabled = ConscryptServerALPNProcessor.a.isDebugEnabled();
        if (debugEnabled)
            ConscryptServerALPNProcessor.a.debug("TLS handshake succeeded, protocol={} for {}", protocol, connection);
        // A handshake that completes without a selected protocol is reported to the connection
        // through unsupported().
        if (protocol == null)
            connection.unsupported();
    }
}
