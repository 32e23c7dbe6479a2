/*
 * Presents either a ByteBuffer or another InputStream as an InputStream, chosen by the constructor
 * and recorded in mode (0 for a buffer, 1 for a stream). Each overridden method switches on mode:
 * in buffer mode reads, skips, available, mark and reset work directly on the buffer's position
 * and remaining count, while in stream mode calls go to the wrapped stream or to the InputStream
 * defaults. markPosition has a different meaning in each mode, and in stream mode a read that hits
 * end of stream also changes what available() reports.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {
    /**
     * Holds the ByteBuffer in mode 0 and the InputStream in mode 1; every cast of it relies on
     * mode matching the constructor that was used.
     */
    public final Object source;
    // Buffer mode: the marked position. Stream mode: the value reported by available(), zero after end of stream.
    public int markPosition;
    public final int mode;

    public ByteBufferInputStream(ByteBuffer buf) {
        super();
        this.mode = 0;
        // -1 means no mark has been set yet, so reset() throws until mark() has been called.
        this.markPosition = -1;
        this.source = buf;
    }

    /**
     * Stores the buffer's current position; the whole buffer stays readable, so a later reset can
     * return there however many bytes were read in between.
     */
    private synchronized void updateMark(int readlimit) {
        this.markPosition = ((ByteBuffer) this.source).position();
    }

    /**
     * The mark is kept after resetting, so repeated resets return to the same position.
     */
    private synchronized void resetToMark() throws IOException {
        int pos = this.markPosition;
        if (pos == -1) {
            throw new IOException("Cannot reset to unset mark position");
        }
        ((Buffer) (ByteBuffer) this.source).position(pos);
    }

    public ByteBufferInputStream(InputStream stream) {
        super();
        this.mode = 1;
        this.source = stream;
        // Stream mode starts by reporting 2^30 bytes available and drops to 0 once a read returns
        // -1.
        this.markPosition = 1073741824;
    }

    public final int available() {
        switch (this.mode) {
            case 0:
                return ((ByteBuffer) this.source).remaining();
            default:
                return this.markPosition;
        }
    }

    /**
     * Buffer mode has nothing of its own to release and only runs InputStream's close.
     */
    public void close() throws IOException {
        switch (this.mode) {
            case 1:
                ((InputStream) this.source).close();
                return;
            default:
                super.close();
                return;
        }
    }

    /**
     * Stream mode falls back to InputStream's mark, which records nothing; markSupported then
     * reports false and reset throws.
     */
    public void mark(int readlimit) {
        switch (this.mode) {
            case 0:
                updateMark(readlimit);
                return;
            default:
                super.mark(readlimit);
                return;
        }
    }

    public boolean markSupported() {
        switch (this.mode) {
            case 0:
                return true;
            default:
                return super.markSupported();
        }
    }

    public final int read() throws IOException {
        int v;
        switch (this.mode) {
            case 0:
                ByteBuffer buf = (ByteBuffer) this.source;
                if (!buf.hasRemaining()) {
                    v = -1;
                } else {
                    // Masking maps a signed byte such as -1 to 255, so results stay in 0..255 and
                    // -1 only ever signals the end.
                    v = buf.get() & 255;
                }
                return v;
            default:
                v = ((InputStream) this.source).read();
                if (v == -1) {
                    this.markPosition = 0;
                }
                return v;
        }
    }

    public void reset() throws IOException {
        switch (this.mode) {
            case 0:
                resetToMark();
                return;
            default:
                super.reset();
                return;
        }
    }

    public final long skip(long n) throws IOException {
        long skipped;
        switch (this.mode) {
            case 0:
                ByteBuffer buf = (ByteBuffer) this.source;
                if (!buf.hasRemaining()) {
                    skipped = 0;
                } else {
                    // Skips no further than the bytes left: with 5 remaining and n = 8, the
                    // position advances by 5 and 5 is returned.
                    skipped = Math.min(n, (long) buf.remaining());
                    ((Buffer) buf).position((int) (((long) buf.position()) + skipped));
                }
                return skipped;
            default:
                return ((InputStream) this.source).skip(n);
        }
    }

    public int read(byte[] bytes) throws IOException {
        switch (this.mode) {
            case 1:
                int read = ((InputStream) this.source).read(bytes);
                if (read == -1) {
                    this.markPosition = 0;
                }
                return read;
            default:
                // InputStream.read(byte[]) forwards to read(bytes, 0, bytes.length), which reaches
                // the buffer branch of the method below.
                return super.read(bytes);
        }
    }

    public final int read(byte[] bytes, int off, int len) throws IOException {
        int read;
        switch (this.mode) {
            case 0:
                ByteBuffer buf = (ByteBuffer) this.source;
                if (!buf.hasRemaining()) {
                    read = -1;
                } else {
                    // Copies at most the bytes left: with 3 remaining and len = 10, three bytes
                    // land at bytes[off] to bytes[off + 2] and 3 is returned. An exhausted buffer
                    // returns -1 even when len is 0.
                    read = Math.min(len, buf.remaining());
                    buf.get(bytes, off, read);
                }
                return read;
            default:
                read = ((InputStream) this.source).read(bytes, off, len);
                if (read == -1) {
                    this.markPosition = 0;
                }
                return read;
        }
    }
}
