/*
 * Decodes quoted-printable data while reading: "=" followed by two hex digits becomes one byte,
 * soft line breaks are dropped, and all other bytes pass through.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class QuotedPrintableInputStream extends FilterInputStream {
    public QuotedPrintableInputStream(InputStream inputStream) {
        super(inputStream);
    }

    public final int read() throws IOException {
        int read = this.in.read();
        // '=' introduces a two-digit hex escape
        if (read >= 0 && read == 61) {
            int high = this.in.read();
            // A soft line break joins the encoded lines and yields no byte.
            if (high == 10) {
                return read();
            }
            int low = this.in.read();
            if (high == 13 && low == 10) {
                return read();
            }
            if (high >= 0 && low >= 0) {
                char[] digits = {(char) high, (char) low};
                // Either letter case is accepted: "=4a" and "=4A" both give 74.
                return Integer.parseInt(new String(digits), 16);
            }
            // Reached when the stream ends within the two characters after "=".
            throw new IOException("Unexpected end to quoted-printable byte");
        }
        return read;
    }

    public final int read(byte[] b, int off, int len) throws IOException {
        if (len == 0) {
            return 0;
        }
        int count = 0;
        // Stops at end of stream or once the wrapped stream reports no bytes available, so a call
        // can return fewer than len bytes well before the end.
        while (count < len) {
            int c = read();
            if (c < 0) {
                break;
            }
            b[off + count] = (byte) c;
            count++;
            if (this.in.available() <= 0) {
                break;
            }
        }
        // -1 only when no byte was decoded.
        return count == 0 ? -1 : count;
    }
}
