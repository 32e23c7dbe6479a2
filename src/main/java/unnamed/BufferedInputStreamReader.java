/*
 * Abstract Reader over a byte InputStream with an 8192-byte buffer whose unread bytes lie between
 * position and limit; subclasses supply read, and close drops both the stream and the buffer.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

public abstract class BufferedInputStreamReader extends Reader {

    public InputStream input;
    public byte[] buffer;
    public int limit;
    public int position;

    public BufferedInputStreamReader(final InputStream input) {
        super(input);

        this.input = input;
        this.buffer = new byte[8192];
    }

    @Override
    public final boolean ready() throws IOException {
        return (input == null) || (limit - position > 0) || (input.available() != 0);
    }

    @Override
    public final void close() throws IOException {
        // A second close does nothing because input is already null, and ready then returns true.
        if (input != null) {
            input.close();

            limit = 0;
            position = 0;
            buffer = null;
            input = null;
        }
    }
}
