/*
 * Creates server-mode TLS sockets from one template of SSL parameters: the constructor clones the
 * given parameters and forces server mode on that clone, and each createServerSocket overload
 * hands a new DelegatingServerSocket a further clone of the template, so every socket gets its own
 * parameter object. Each socket also receives the factory's debugEnabled value in its
 * preferAlternate field, set right after construction.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import javax.net.ssl.SSLServerSocketFactory;

import org.conscrypt.NativeCrypto;

public final class ConscryptServerSocketFactory extends SSLServerSocketFactory {
    /**
     * Read from DefaultSettings once at class initialization; changing it later affects only
     * factories constructed afterwards.
     */
    public static boolean defaultDebug = DefaultSettings.debug;
    public boolean debugEnabled;
    public final SslParameters settings;

    public ConscryptServerSocketFactory(SslParameters sslParameters) {
        this.debugEnabled = defaultDebug;
        SslParameters sslParameters2 = (SslParameters) sslParameters.clone();
        this.settings = sslParameters2;
        // Set on the clone only, so the caller's parameter object keeps its own mode.
        sslParameters2.clientMode = false;
    }

    @Override
    public ServerSocket createServerSocket() throws IOException {
        DelegatingServerSocket delegatingServerSocket = new DelegatingServerSocket((SslParameters) this.settings.clone());
        delegatingServerSocket.preferAlternate = this.debugEnabled;
        return delegatingServerSocket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // Default suites are the ones enabled in this factory's parameters, not the full supported
        // list.
        return this.settings.enabledCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return NativeCrypto.d();
    }

    @Override
    public ServerSocket createServerSocket(int i) throws IOException {
        DelegatingServerSocket delegatingServerSocket = new DelegatingServerSocket(i, (SslParameters) this.settings.clone());
        delegatingServerSocket.preferAlternate = this.debugEnabled;
        return delegatingServerSocket;
    }

    @Override
    public ServerSocket createServerSocket(int i, int i2) throws IOException {
        DelegatingServerSocket delegatingServerSocket = new DelegatingServerSocket(i, i2, (SslParameters) this.settings.clone());
        delegatingServerSocket.preferAlternate = this.debugEnabled;
        return delegatingServerSocket;
    }

    @Override
    public ServerSocket createServerSocket(int i, int i2, InetAddress inetAddress) throws IOException {
        DelegatingServerSocket delegatingServerSocket = new DelegatingServerSocket(i, i2, inetAddress, (SslParameters) this.settings.clone());
        delegatingServerSocket.preferAlternate = this.debugEnabled;
        return delegatingServerSocket;
    }
}
