/*
 * Abstract SSLSocket that adds extension points a concrete TLS socket must implement: channel ID,
 * hostname, session tickets, ALPN and application-protocol selection, supported groups, tls-unique
 * data and keying-material export. Its constructors only forward to the matching SSLSocket
 * constructors, so connecting follows SSLSocket's rules.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.PrivateKey;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;

import org.conscrypt.ApplicationProtocolSelector;

public abstract class ConscryptSocketBase extends SSLSocket {
    /**
     * Leaves the socket unconnected.
     */
    public ConscryptSocketBase() {
    }

    /**
     * Opens a TCP connection to the named host and port; a host that cannot be resolved raises
     * UnknownHostException.
     */
    public ConscryptSocketBase(String host, int port) throws IOException, UnknownHostException {
        super(host, port);
    }

    /**
     * Connects as above, but first binds the local side to clientAddress and clientPort.
     */
    public ConscryptSocketBase(String host, int port, InetAddress clientAddress, int clientPort)
            throws IOException, UnknownHostException {
        super(host, port, clientAddress, clientPort);
    }

    /**
     * Connects to an already resolved address, so no host lookup happens.
     */
    public ConscryptSocketBase(InetAddress address, int port) throws IOException {
        super(address, port);
    }

    public ConscryptSocketBase(InetAddress address, int port, InetAddress clientAddress, int clientPort)
            throws IOException {
        super(address, port, clientAddress, clientPort);
    }

    public abstract byte[] getChannelId() throws SSLException;

    public abstract void setChannelIdEnabled(boolean enabled);

    public abstract void setChannelIdPrivateKey(PrivateKey privateKey);

    public abstract void setHostname(String hostname);

    public abstract String getHostname();
    public abstract int getProtocolState();

    public abstract String getHostnameOrIP();
    public abstract void setUseSessionTickets(boolean useSessionTickets);

    public abstract void setApplicationProtocolSelector(ApplicationProtocolSelector selector);
    public abstract void setSupportedGroups(int... groups) throws SSLException;

    public abstract void setAlpnProtocols(String[] protocols);
    public abstract String[] getAlpnProtocols();

    public abstract byte[] getTlsUnique();

    @Override
    public abstract String getApplicationProtocol();

    @Override
    public abstract String getHandshakeApplicationProtocol();

    public abstract byte[] exportKeyingMaterial(String label, byte[] context, int length) throws SSLException;
}
