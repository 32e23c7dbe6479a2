/*
 * Wraps a Woodstox XmlWriter as a writer whose output path depends on the mode given at
 * construction. Mode 0 hands text to writeRaw untouched. Any other mode sends it through
 * writeCharacters as character content. All three write overloads apply the same choice, so one
 * instance never mixes the two paths.
 */
package unnamed;

import com.ctc.wstx.sw.XmlWriter;
import com.ctc.wstx.sw.XmlWriterWrapper;

import java.io.IOException;

public final class RawTextWriter extends XmlWriterWrapper {
    public final int mode;

    public RawTextWriter(int mode, XmlWriter xmlWriter) {
        super(xmlWriter);
        this.mode = mode;
    }

    @Override // com.ctc.wstx.sw.XmlWriterWrapper
    public final void write(char[] cbuf, int offset, int len) throws IOException {
        // Only 0 selects raw output, and every other mode value takes the default branch.
        switch (this.mode) {
            case 0:
                this.mWriter.writeRaw(cbuf, offset, len);
                return;
            default:
                this.mWriter.writeCharacters(cbuf, offset, len);
                return;
        }
    }

    @Override // com.ctc.wstx.sw.XmlWriterWrapper
    public final void write(String text) throws IOException {
        switch (this.mode) {
            case 0:
                // Writes the whole string, from index 0 for text.length() characters. A null text
                // throws NullPointerException here.
                this.mWriter.writeRaw(text, 0, text.length());
                return;
            default:
                this.mWriter.writeCharacters(text);
                return;
        }
    }

    @Override // com.ctc.wstx.sw.XmlWriterWrapper
    public final void write(String text, int offset, int len) throws IOException {
        switch (this.mode) {
            case 0:
                // writeRaw takes the offset and length directly, so no substring is built on this
                // path.
                this.mWriter.writeRaw(text, offset, len);
                return;
            default:
                // len is a length, so the end index is offset + len. For example, offset=2 and
                // len=3 takes characters 2 to 4.
                this.mWriter.writeCharacters(text.substring(offset, len + offset));
                return;
        }
    }
}
