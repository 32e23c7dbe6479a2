/*
 * Server socket that keeps its TLS settings in a SslParameters delegate and, on each accept,
 * builds a Conscrypt socket over that same delegate object. The getters and setters for session
 * creation, cipher suites, protocols, client mode and client authentication read or write the
 * delegate directly, so sockets accepted later are built from the updated object. Supported suites
 * and protocols come from NativeCrypto rather than from the delegate.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLServerSocket;

import org.conscrypt.NativeCrypto;
import org.conscrypt.OpenSSLSocketImpl;

public final class DelegatingServerSocket extends SSLServerSocket {
    /**
     * When true, accept builds the alternate socket classes instead of the default ones; it is
     * false unless a caller sets it.
     */
    public boolean preferAlternate;
    public final SslParameters delegate;

    /**
     * Creates an unbound server socket, so the caller must bind it before accept.
     */
    public DelegatingServerSocket(SslParameters contextImpl) throws IOException {
        this.delegate = contextImpl;
    }

    @Override
    public final Socket accept() throws IOException {
        OpenSSLSocketImpl legacySocketImpl;
        // Two choices pick the class: preferAlternate picks the family, and sdkInt picks the
        // modern class (8 or above) or the legacy one. For example, preferAlternate false with
        // sdkInt 10 yields ApplicationProtocolSocket.
        if (this.preferAlternate) {
            if (AndroidVersion.sdkInt >= 8) {
                legacySocketImpl = new AlternateModernSocketImpl(this.delegate);
            } else {
                legacySocketImpl = new AlternateLegacySocketImpl(this.delegate);
            }
        } else {
            if (AndroidVersion.sdkInt >= 8) {
                legacySocketImpl = new ApplicationProtocolSocket(this.delegate);
            } else {
                legacySocketImpl = new LegacySocketImpl(this.delegate);
            }
        }
        // Channel ID is switched off on every accepted socket before the connection is attached.
        legacySocketImpl.setChannelIdEnabled(false);
        // implAccept blocks until a client connects, then attaches that connection to the new
        // socket, which is returned.
        implAccept(legacySocketImpl);
        return legacySocketImpl;
    }

    @Override // javax.net.ssl.SSLServerSocket
    public final boolean getEnableSessionCreation() {
        return this.delegate.enableSessionCreation;
    }

    @Override // javax.net.ssl.SSLServerSocket
    public final String[] getEnabledCipherSuites() {
        return this.delegate.getEnabledCipherSuites();
    }

    @Override // javax.net.ssl.SSLServerSocket
    public final String[] getEnabledProtocols() {
        return this.delegate.getEnabledProtocols();
    }

    @Override // javax.net.ssl.SSLServerSocket
    public final boolean getNeedClientAuth() {
        return this.delegate.needClientAuth;
    }

    @Override // javax.net.ssl.SSLServerSocket
    public final String[] getSupportedCipherSuites() {
        return NativeCrypto.d();
    }

    @Override // javax.net.ssl.SSLServerSocket
    public final String[] getSupportedProtocols() {
        // A clone is returned so callers cannot change the shared protocol array.
        return (String[]) NativeCrypto.k.clone();
    }

    @Override // javax.net.ssl.SSLServerSocket
    public final boolean getUseClientMode() {
        return this.delegate.useClientMode;
    }

    @Override // javax.net.ssl.SSLServerSocket
    public final boolean getWantClientAuth() {
        return this.delegate.wantClientAuth;
    }

    @Override // javax.net.ssl.SSLServerSocket
    public final void setEnableSessionCreation(boolean enabled) {
        this.delegate.enableSessionCreation = enabled;
    }

    @Override // javax.net.ssl.SSLServerSocket
    public final void setEnabledCipherSuites(String[] suites) {
        SslParameters sslParameters = this.delegate;
        sslParameters.getClass();
        NativeCrypto.a(suites);
        // A clone is stored, so later edits to the caller's array do not change the delegate's
        // suites.
        sslParameters.enabledCipherSuites = (String[]) suites.clone();
    }

    @Override // javax.net.ssl.SSLServerSocket
    public final void setEnabledProtocols(String[] protocols) {
        this.delegate.setEnabledProtocols(protocols);
    }

    @Override // javax.net.ssl.SSLServerSocket
    public final void setNeedClientAuth(boolean need) {
        SslParameters sslParameters = this.delegate;
        // Need and want are kept exclusive: setting need clears want, so setWantClientAuth(true)
        // followed by setNeedClientAuth(false) leaves both false.
        sslParameters.needClientAuth = need;
        sslParameters.wantClientAuth = false;
    }

    @Override // javax.net.ssl.SSLServerSocket
    public final void setUseClientMode(boolean mode) {
        this.delegate.useClientMode = mode;
    }

    @Override // javax.net.ssl.SSLServerSocket
    public final void setWantClientAuth(boolean want) {
        SslParameters sslParameters = this.delegate;
        // Setting want clears need, the mirror of setNeedClientAuth.
        sslParameters.wantClientAuth = want;
        sslParameters.needClientAuth = false;
    }

    /**
     * Binds to port i with the default backlog.
     */
    public DelegatingServerSocket(int i, SslParameters contextImpl) throws IOException {
        super(i);
        this.delegate = contextImpl;
    }

    /**
     * Binds to port i with a backlog of i2.
     */
    public DelegatingServerSocket(int i, int i2, SslParameters contextImpl) throws IOException {
        super(i, i2);
        this.delegate = contextImpl;
    }

    /**
     * Binds to port i with a backlog of i2, on the given local address only.
     */
    public DelegatingServerSocket(int i, int i2, InetAddress inetAddress, SslParameters contextImpl) throws IOException {
        super(i, i2, inetAddress);
        this.delegate = contextImpl;
    }
}
