/*
 * An SSL socket that keeps a handshake application-protocol selector, given as a BiFunction, and
 * gives the superclass an adapter around it. Each constructor only forwards its arguments,
 * including the SslParameters, to LegacySocketImpl. The getter returns the unwrapped function,
 * while the superclass works with the adapter.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.function.BiFunction;

import javax.net.ssl.SSLException;

public final class ApplicationProtocolSocket extends LegacySocketImpl {
    /**
     * Kept unwrapped so the getter returns exactly the function the caller passed; null means no
     * selector is set.
     */
    public BiFunction applicationProtocolSelector;

    @Override
    public final BiFunction getHandshakeApplicationProtocolSelector() {
        return this.applicationProtocolSelector;
    }

    @Override
    public final void setHandshakeApplicationProtocolSelector(BiFunction selector) {
        this.applicationProtocolSelector = selector;
        // The superclass gets a ProtocolSelectorAdapter rather than the raw function, and a null
        // selector clears its selector instead of wrapping null; the 2 is passed to the adapter as
        // given.
        setApplicationProtocolSelector(selector == null ? null : new ProtocolSelectorAdapter(selector, 2));
    }

    public ApplicationProtocolSocket(SslParameters sslP) throws SSLException {
        super(sslP);
    }

    public ApplicationProtocolSocket(String name, int port, SslParameters sslP) throws SSLException, IOException, UnknownHostException {
        super(name, port, sslP);
    }

    public ApplicationProtocolSocket(String name, int port, InetAddress localAddr, int localPort, SslParameters sslP) throws SSLException, IOException,
            UnknownHostException {
        super(name, port, localAddr, localPort, sslP);
    }

    public ApplicationProtocolSocket(InetAddress address, int port, SslParameters sslP) throws SSLException, IOException {
        super(address, port, sslP);
    }

    public ApplicationProtocolSocket(InetAddress address, int port, InetAddress localAddr, int localPort, SslParameters sslP) throws SSLException, IOException {
        super(address, port, localAddr, localPort, sslP);
    }

    public ApplicationProtocolSocket(Socket socket, String hostname, int port, boolean autoClose, SslParameters sslP) throws SSLException {
        super(socket, hostname, port, autoClose, sslP);
    }
}
