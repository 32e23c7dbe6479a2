/*
 * Seek index keyed by frame number, with frames and positions as parallel arrays. A lookup turns a
 * time into a frame number, binary-searches frames and builds SeekPoints that pair a time with a
 * stored position. The constructor also derives two int tags from the stream number and type.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;
import androidx.media3.extractor.TrackOutput;

public final class SeekTableIndex {
    public final int audioTag;
    public final int riffTag;
    public final int bytesPerFrame;
    public final TrackOutput output;
    public final long durationUs;
    public int[] frames;
    public int cursor;
    public int lastTimestamp;
    public int chunkCount;
    public int sampleCount;
    public int frameCount;
    public long[] positions;

    public SeekTableIndex(int riffType, int type, long durationUs, int bytesPerFrame, TrackOutput output) {
        Assertions.checkArgument(type == 2 || type == 1);
        this.durationUs = durationUs;
        this.bytesPerFrame = bytesPerFrame;
        this.output = output;
        int formatType = (type == 2  ? 1667497984 : 1651965952);

        // low two bytes hold the stream index as two ASCII digits
        int streamDigits = (riffType % 10 + 48) << 8 | (riffType / 10 + 48);
        // For riffType 3 the digit part is (51 << 8) | 48, 13056 | 48 = 13104, which is combined
        // by OR with the high bits chosen by type.
        this.riffTag = formatType | streamDigits;
        this.audioTag = (type == 2) ? streamDigits | 0x62640000 : -1;
        this.positions = new long[512];
        this.frames = new int[512];
    }

    /**
     * returns the seek point for the stored frame index and stream position at the given entry
     */
    public final SeekPoint seekPointAt(int index) {
        // durationUs / bytesPerFrame is computed first in integer arithmetic; with 1,000,000 and
        // 1000, a stored frame number 5 maps to 5,000 us.
        return new SeekPoint((this.durationUs * 1 / (long)this.bytesPerFrame) * (long)this.frames[index],
                this.positions[index]);
    }

    public final SeekMap.SeekPoints seekPointsForTime(long timeUs) {
        int nextIndex;
        int frameIdx = (int)(timeUs / (this.durationUs * 1 / bytesPerFrame));
        SeekPoint nextPoint = seekPointAt(nextIndex = Util.binarySearchFloor(frames, frameIdx, true, true));

        // An exact frame match returns one point; otherwise the floor entry is paired with the
        // next one while that index is inside the array.
        return frames[nextIndex] == frameIdx ? new SeekMap.SeekPoints(nextPoint) :
                (nextIndex + 1 < positions.length ? new SeekMap.SeekPoints(nextPoint, seekPointAt( nextIndex + 1)) :
                        new SeekMap.SeekPoints(nextPoint));
    }
}
