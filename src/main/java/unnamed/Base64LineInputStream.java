/*
 * Turns lines from reader into a byte stream, one line at a time. Lines starting with "--" and
 * empty lines pass through as text, other lines are base64-decoded, and every line ends with CRLF.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.eclipse.jetty.util.B64Code;
import org.eclipse.jetty.util.ReadLineInputStream;

/*
 * Converts lines from base64 MIME 7-bit format to 8-bit binary data.
 */
public final class Base64LineInputStream extends InputStream {
    public ReadLineInputStream reader;
    public String line;
    public byte[] buffer;
    public int position;

    @Override
    public final int read() throws IOException {
        // A new line is read only when the bytes of the previous one are used up, and reader must
        // be set before the first read.
        if (buffer == null || position >= buffer.length) {
            line = reader.readLine();
            if ( line == null )
                return -1;
            if (line.startsWith("--"))
                buffer = (line + "\r\n").getBytes();
            else if (line.length() == 0)
                buffer = "\r\n".getBytes();
            else {
                ByteArrayOutputStream baos = new ByteArrayOutputStream( 4*line.length()/3 + 2);
                B64Code.decode(line, baos);
                baos.write('\r');
                baos.write('\n');
                buffer = baos.toByteArray();
            }

            position = 0;
        }

        // Masking keeps bytes in 0..255, so -1 only ever signals that reader has no more lines.
        return buffer[position++] & 0xFF;
    }
}
