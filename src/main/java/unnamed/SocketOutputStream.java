/*
 * Output stream for a LegacySocketImpl. Each write checks that the socket is open and the bounds
 * are valid, then sends the bytes through the socket's io object while holding a per-stream lock.
 * The lock serializes writers, and waitUntilIdle blocks until any write in progress has finished.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.SocketException;

public final class SocketOutputStream extends OutputStream {
    public final Object lock = new Object();
    public final LegacySocketImpl socket;

    public SocketOutputStream(LegacySocketImpl socket) {
        this.socket = socket;
    }

    public final void waitUntilIdle() {
        // Takes the lock and releases it at once, so returning means no write holds it.
        synchronized (this.lock) {
        }
    }

    @Override // java.io.OutputStream
    public final void write(int b) throws IOException {
        // Keeps only the low 8 bits, as OutputStream.write(int) requires.
        write(new byte[]{(byte) (b & 255)});
    }

    @Override // java.io.OutputStream
    public final void write(byte[] b, int off, int len) throws IOException {
        int sdkInt = AndroidVersion.SDK_INT;
        this.socket.checkOpen();
        Checks.checkOffsetAndCount(b.length, off, len);
        // A zero-length write returns after the checks, without taking the lock.
        if (len == 0) {
            return;
        }
        synchronized (this.lock) {
            // State is checked before and after the write, so a close during the call is reported
            // as SocketException.
            synchronized (this.socket.io) {
                if (this.socket.state == 8) {
                    throw new SocketException("socket is closed");
                }
            }
            LegacySocketImpl legacySocketImpl = this.socket;
            // The write runs outside socket.io's monitor but inside the stream lock.
            legacySocketImpl.io.write(AndroidVersion.nativeHandle(legacySocketImpl.handle), b, off, len, this.socket.flags);
            synchronized (this.socket.io) {
                if (this.socket.state == 8) {
                    throw new SocketException("socket is closed");
                }
            }
        }
    }
}
