/*
 * Supplies a TlsSession view of a LegacySocketImpl, reading its state under the connection's
 * stateLock. Kind 0 returns the session once the handshake is done and may block a connected
 * socket until it is. Any other kind returns the active session only while the state is 2, 3 or 4.
 * NullSession.INSTANCE stands in when no session applies.
 */
package unnamed;

import java.io.IOException;

public final class ConnectionStateSupplier implements StateProvider {

    public final int kind;
    public final LegacySocketImpl connection;

    public ConnectionStateSupplier(LegacySocketImpl connection, int kind) {
        this.kind = kind;
        this.connection = connection;
    }

    /**
     * A closed socket gives its saved session. Otherwise the handshake must be done, or be waited
     * for on a connected socket, before activeSession is returned. A failed wait or an unconnected
     * socket yields NullSession.
     */
    private TlsSession currentState() {
        boolean until;
        synchronized (this.connection.stateLock) {
            // state 8: the socket is closed
            if (this.connection.state == 8) {
                TlsSession closed = this.connection.closedSession;
                if (closed == null) {
                    closed = NullSession.INSTANCE;
                }
                return closed;
            }
            // States 5 and above count as a finished handshake, so no waiting is needed for them.
            until = this.connection.state >= 5;

            try {
                if (!until && this.connection.isConnected()) {
                    // Blocks while stateLock is still held; an IOException leaves until false, so
                    // NullSession is returned.
                    this.connection.waitForHandshake();
                    until = true;
                }
            } catch (IOException e) {
                // the handshake stays incomplete
            }
        }

        TlsSession valueThatMeansUnknown;
        if (!until) {
            valueThatMeansUnknown = NullSession.INSTANCE;
        } else {
            valueThatMeansUnknown = this.connection.activeSession;
        }
        return valueThatMeansUnknown;
    }

    @Override
    public final TlsSession getState() {
        switch (this.kind) {
            case 0:
                return currentState();
            default:
                TlsSession valueThatMeansUnknown;
                synchronized (this.connection.stateLock) {
                    // Only states 2, 3 and 4 expose the session here; for example state 5 or state
                    // 1 returns NullSession.
                    if (this.connection.state >= 2 && this.connection.state < 5) {
                        valueThatMeansUnknown = this.connection.activeSession;
                    } else {
                        valueThatMeansUnknown = NullSession.INSTANCE;
                    }
                }
                return valueThatMeansUnknown;
        }
    }
}
