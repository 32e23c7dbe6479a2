/*
 * Receives transport stream packets and hands each PES header that starts a payload to a
 * FixTimestamp for rewriting. It uses the MPEG-2 or MPEG-1 routine depending on the header layout.
 * Section payloads and packets without a payload start are passed over, and onPkt returns true for
 * every packet.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.jcodec.codecs.mpeg12.FixTimestamp;
import org.jcodec.containers.mps.MTSUtils;

public final class Mpeg2TimestampReader extends MTSUtils.TSReader {
    public final FixTimestamp timestampFixer;

    public Mpeg2TimestampReader(FixTimestamp fixTimestamp) {
        super(true);
        this.timestampFixer = fixTimestamp;
    }

    @Override // org.jcodec.containers.mps.MTSUtils.TSReader
    public final boolean onPkt(int pid, boolean payloadStart, ByteBuffer buffer, long offset, boolean isSection, ByteBuffer packet) {
        FixTimestamp fixTimestamp = this.timestampFixer;
        if (payloadStart && !isSection) {
            int streamId = buffer.getInt();
            // Only stream ids 445 and 448 through 494 are processed. streamId & 255 keeps only the
            // low byte, which is what the fixer receives.
            if (streamId == 445 || streamId >= 448 && streamId < 495) {
                buffer.getShort();
                // After the four-byte id and two skipped bytes, the flags byte is read and then
                // stepped back over, so the fixer starts reading at that byte.
                byte flags = buffer.get();
                ((Buffer) buffer).position(buffer.position() - 1);
                // MPEG-2 PES headers start with the '10' marker bits
                if ((flags & 192) == 128) {
                    fixTimestamp.fixMpeg2(streamId & 255, buffer);
                } else {
                    fixTimestamp.fixMpeg1(streamId & 255, buffer);
                }
            }
        }
        return true;
    }
}
