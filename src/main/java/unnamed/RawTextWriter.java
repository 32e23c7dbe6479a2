package unnamed;

import com.ctc.wstx.sw.XmlWriter;
import com.ctc.wstx.sw.XmlWriterWrapper;

import java.io.IOException;

/**
 * Mode 0 passes text through raw, with no escaping. Other modes go through writeCharacters.
 */
public final class RawTextWriter extends XmlWriterWrapper {
    public final int mode;

    public RawTextWriter(int i, XmlWriter xmlWriter) {
        super(xmlWriter);
        this.mode = i;
    }

    @Override // com.ctc.wstx.sw.XmlWriterWrapper
    public final void write(char[] cArr, int i, int i2) throws IOException {
        switch (this.mode) {
            case 0:
                this.mWriter.writeRaw(cArr, i, i2);
                return;
            default:
                this.mWriter.writeCharacters(cArr, i, i2);
                return;
        }
    }

    @Override // com.ctc.wstx.sw.XmlWriterWrapper
    public final void write(String str) throws IOException {
        switch (this.mode) {
            case 0:
                this.mWriter.writeRaw(str, 0, str.length());
                return;
            default:
                this.mWriter.writeCharacters(str);
                return;
        }
    }

    @Override // com.ctc.wstx.sw.XmlWriterWrapper
    public final void write(String str, int i, int i2) throws IOException {
        switch (this.mode) {
            case 0:
                this.mWriter.writeRaw(str, i, i2);
                return;
            default:
                // i2 is a length, so the end index is i + i2. For example, i=2 and i2=3 takes
                // characters 2 to 4.
                this.mWriter.writeCharacters(str.substring(i, i2 + i));
                return;
        }
    }
}
