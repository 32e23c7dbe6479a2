/*
 * Feeds a file into an MPSMediaInfo chunk by chunk: each buffer the reader delivers goes to
 * analyseBuffer together with its file position, and the end of reading needs no extra work.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.jcodec.codecs.mpeg12.MPSMediaInfo;
import org.jcodec.common.io.NIOUtils;

public final class MpegInfoFileReader extends NIOUtils.FileReader {
    public final MPSMediaInfo mediaInfo;

    public MpegInfoFileReader(MPSMediaInfo info) {
        super();
        this.mediaInfo = info;
    }

    @Override // org.jcodec.common.io.NIOUtils.FileReader
    public final void data(ByteBuffer byteBuffer, long position) {
        this.mediaInfo.analyseBuffer(byteBuffer, position);
    }

    @Override // org.jcodec.common.io.NIOUtils.FileReader
    public final void done() {
    }
}
